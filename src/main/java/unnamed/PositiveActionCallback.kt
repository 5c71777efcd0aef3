package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Does nothing when playModeController is null; otherwise sends action 1.
 */
val PositiveActionCallback: (MaterialDialog) -> Unit = {
    PlayControlManager.playModeController?.onAction(1)
}
