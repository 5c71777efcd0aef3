/*
 * Opens EqualizerActivity from SettingFragment with an explicit Intent, then calls
 * trackSettingTimer when SettingsAnalytics.ifEnabled returns non-null.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.elritia.musicoco.main.EqualizerActivity
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingEqualizerOpenListener(
    private val fragment: SettingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // The !! throws NullPointerException if the fragment is not attached to an activity.
        intent.setClass(fragment.activity!!, EqualizerActivity::class.java)
        fragment.startActivity(intent)
        SettingsAnalytics.ifEnabled()?.trackSettingTimer()
    }
}
