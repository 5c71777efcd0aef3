/*
 * Records a timer-setting event when analytics is on, then asks SettingFragment to show its
 * time-off popup.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.fragment.SettingFragment

// Click listener in SettingFragment
class SettingFragmentPlayerClickListener(
    private val fragment: SettingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SettingsAnalytics.ifEnabled()?.trackSettingTimer()
        fragment.showTimeoffPopup()
    }
}
