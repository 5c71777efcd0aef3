/*
 * MaterialDialog extensions over its buttons layout: whether any button is visible, and fetching
 * or enabling the action button at a DialogAction's index.
 */
package unnamed

import android.support.v7.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.hasVisibleButtons() = !this.rootLayout.buttonsLayout.visibleButtons.isEmpty()

fun MaterialDialog.getActionButton(
        which: DialogAction
) = this.rootLayout.buttonsLayout.actionButtons[which.actionIndex] as AppCompatButton

fun MaterialDialog.setActionButtonEnabled(
        which: DialogAction,
        enabled: Boolean
) = getActionButton(which).setEnabled(enabled)
