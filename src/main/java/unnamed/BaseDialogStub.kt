package unnamed

/**
 * Open so it can be subclassed; adds nothing to BaseDialog.
 */
open class BaseDialogStub: BaseDialog() {
}
