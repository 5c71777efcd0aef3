package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintRadioButton
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingCheckClickListener(
    private val fragment: SettingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PlayControlManager.instance.playModeController?.toggle()
        fragment.requireView().findViewById<TintRadioButton>(R.id.setting_fragment_touch_check)
            .isChecked = PlayControlManager.instance.playModeController?.isEnabled() ?: false
        SettingsAnalytics.ifEnabled()?.trackSettingVibra(
            PlayControlManager.instance.playModeController?.isEnabled() ?: false
        )
    }
}
