/*
 * On click, toggles the player setting, then syncs the touch radio button and the vibration
 * analytics event to the setting's new state.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintRadioButton
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingCheckClickListener(
    private val fragment: SettingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PlayControlManager.instance.playerSettings?.toggle()
        fragment.requireView().findViewById<TintRadioButton>(R.id.setting_fragment_touch_check)
            .isChecked = PlayControlManager.instance.playerSettings?.isEnabled() ?: false
        SettingsAnalytics.ifEnabled()?.trackSettingVibra(
            PlayControlManager.instance.playerSettings?.isEnabled() ?: false
        )
    }
}
