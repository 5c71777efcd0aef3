/*
 * Forwards a click on a dialog action button to the dialog that owns its layout, passing the
 * action's index so the dialog can tell which button was pressed.
 */
package unnamed

import android.view.View
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

class ActionButtonClickListener(
    val button: DialogActionButtonLayout,
    val action: DialogAction
): View.OnClickListener {
    override fun onClick(view: View) {
        button.dialogLayout.dialog.onActionButtonClicked(action.actionIndex)
    }
}
