/*
 * Click handler that starts BuyVipActivity from the fragment's host activity, then reports a buy
 * event through SettingsAnalytics whenever ifEnabled() returns an object.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.elritia.musicoco.main.BuyVipActivity
import com.elritia.musicoco.main.fragment.SettingFragment

class BuyVipClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        
        Intent().apply {
            setClass(fragment.activity, BuyVipActivity::class.java)
            fragment.startActivity(this)
        }
        //购买会员
        SettingsAnalytics.ifEnabled()?.trackSettingBuy()
    }
}
