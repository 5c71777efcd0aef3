/*
 * A singleton MaterialDialog callback that does nothing and returns Unit.
 */
package unnamed

import com.afollestad.materialdialogs.MaterialDialog

object ItemNoOpFunction : Function1<MaterialDialog, Unit> {
    override fun invoke(builder: MaterialDialog) {}
}
