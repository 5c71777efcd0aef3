/*
 * Handles a tap on the lock setting by toggling the player's lock setting, showing the new value
 * in the radio button and reporting it to analytics.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintRadioButton
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment

class LockClickListener(val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null playerSettings fails both tests, so the dialog shows and nothing is toggled;
        // state 1 or an enabled setting lets the toggle proceed.
        if (!(PlayControlManager.instance.playerSettings?.state() == 1 || PlayControlManager.instance.playerSettings?.isEnabled() == true)) {
            PlayControlManager.instance.showLockPermissionDialog()
            return
        }

        PlayControlManager.instance.playerSettings?.toggle()
        fragment.view!!.findViewById<TintRadioButton>(R.id.setting_fragment_lock_check).isChecked = PlayControlManager.instance.playerSettings?.isEnabled() ?: true
        SettingsAnalytics.instance.ifEnabled()?.trackSettingLock(PlayControlManager.instance.playerSettings?.isEnabled() ?: true)
    }
}
