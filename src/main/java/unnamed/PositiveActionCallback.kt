package unnamed

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Does nothing when playerSettings is null; otherwise sends action 1.
 */
val PositiveActionCallback: (MaterialDialog) -> Unit = {
    PlayControlManager.playerSettings?.onAction(1)
}
