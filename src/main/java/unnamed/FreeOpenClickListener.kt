/*
 * On click, logs the current theme key, starts loading a rewarded ad on the activity, then shows
 * the activity's tip dialog.
 */
package unnamed

import android.util.Log
import android.view.View
import com.elritia.musicoco.main.ColorfulActivity

class FreeOpenClickListener(val activity: ColorfulActivity): View.OnClickListener {
    override fun onClick(view: View) {
        Log.i(activity.localClassName, "open_free:${ThemeManager.getThemeKey()}")
        activity.loadRewardedAd()
        activity.tipDialog.show()
    }
}
