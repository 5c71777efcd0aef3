package unnamed

internal class CheckedPresetListener(
        private val callback: (Boolean) -> Unit,
        private val listItemHolder: Dialog2.DialogItemHolder
) : DialogButtonListener {

    override fun onClick(dialog: Dialog2, which: Int) {
        val textView = listItemHolder.textView();

        // A disabled item always reports true; otherwise the holder's checked state is reported
        // before dismissing.
        callback(if (textView.isEnabled) listItemHolder.getChecked() else true)
        dialog.dismiss()
    }
}
