package unnamed

import android.support.v7.widget.AppCompatButton

/**
 * True when at least one button in the buttons layout is visible.
 */
fun AlertDialogBuilder.hasVisibleButtons() = !this.i().buttonsLayout.visibleButtons.isEmpty()

fun AlertDialogBuilder.getActionButton(
        which: DialogAction
) = this.i().buttonsLayout.actionButtons[which.actionIndex] as AppCompatButton

fun AlertDialogBuilder.setActionButtonEnabled(
        which: DialogAction,
        enabled: Boolean
) = getActionButton(which).setEnabled(enabled)
