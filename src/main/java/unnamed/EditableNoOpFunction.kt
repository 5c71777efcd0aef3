/*
 * A singleton Editable callback that ignores its argument and returns Unit.
 */
package unnamed

import android.text.Editable

object EditableNoOpFunction : Function1<Editable, Unit> {
    override fun invoke(editable: Editable) {}
}
