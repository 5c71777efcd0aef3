/*
 * Opens ColorfulActivity from the settings fragment, then logs the click through SettingsAnalytics
 * only when ifEnabled() returns non-null. activity!! throws if the fragment is detached, so
 * nothing starts in that case.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.elritia.musicoco.main.ColorfulActivity
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingThemeClickListener(settingFragment: SettingFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        intent.setClass(settingFragment.activity!!, ColorfulActivity::class.java)
        settingFragment.startActivity(intent)
        SettingsAnalytics.instance.ifEnabled()?.trackSettingScan()
    }

    val settingFragment = settingFragment

}
