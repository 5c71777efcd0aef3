package unnamed

/**
 * Does nothing when playModeController is null; otherwise sends action 1.
 */
val PositiveActionCallback: (AlertDialogBuilder) -> Unit = {
    PlayControlManager.playModeController?.onAction(1)
}
