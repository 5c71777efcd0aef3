/*
 * Shared button listener that only dismisses the clicked dialog.
 */
package unnamed

object DismissDialogListener : DialogButtonListener {
  override fun onClick(dialog: QMUIDialog, which: Int) {
    dialog.dismiss()
  }
}
