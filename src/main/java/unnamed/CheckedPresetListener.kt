/*
 * Button listener that hands a checked state to the callback and then dismisses the dialog.
 */
package unnamed

internal class CheckedPresetListener(
        private val callback: (Boolean) -> Unit,
        private val listItemHolder: QMUIDialog.MessageDialogBuilder
) : DialogButtonListener {

    override fun onClick(dialog: QMUIDialog, which: Int) {
        val textView = listItemHolder.getTextView();

        // A disabled text view forces true.
        callback(if (textView.isEnabled) listItemHolder.getChecked() else true)
        dialog.dismiss()
    }
}
