package unnamed

object DismissDialogAction : DialogButtonListener {
  /**
   * Dismisses on any button; which is ignored.
   */
  override fun onClick(dialog: Dialog2, which: Int) {
    dialog.dismiss()
  }
}
