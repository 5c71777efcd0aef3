package unnamed

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Opens this app's system details screen, then sends action -1 if the player settings exist.
 */
val OpenAppSettingsCallback: (MaterialDialog) -> Unit = {
    val intent = Intent()
    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    intent.data = Uri.parse("package:" + PlayControlManager.activity.packageName)
    PlayControlManager.activity.startActivity(intent)
    PlayControlManager.playerSettings?.onAction(-1)
}
