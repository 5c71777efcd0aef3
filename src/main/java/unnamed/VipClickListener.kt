/*
 * On click, logs the action and starts BuyVipActivity from the given activity. It then records a
 * theme-open method event if settings analytics is enabled.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import com.elritia.musicoco.main.BuyVipActivity
import com.elritia.musicoco.main.ColorfulActivity

class VipClickListener(val activity: ColorfulActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Log.i(activity.localClassName, "open_money")
        Intent().apply {
            setClass(activity, BuyVipActivity::class.java)
            activity.startActivity(this)
        }
        // The event is recorded after the purchase screen is started.
        SettingsAnalytics.instance.ifEnabled()?.trackThemeOpenMethod("订阅")
    }
}
