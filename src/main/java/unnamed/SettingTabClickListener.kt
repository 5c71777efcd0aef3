/*
 * On click, records a home-like event when tracking is enabled, then shows page 4 with the
 * fragment's settingFragment.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.MainFragment

class SettingTabClickListener(val fragment: MainFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        HomeEventTracker.instance.enabledOrNull()?.trackHomeLike()

        fragment.showPage(4, fragment.settingFragment!!)
    }

}
