/*
 * Forwards each click to the fragment's lock row through performClick, reusing that row's handler;
 * requireView() throws once the fragment has no view.
 */
package unnamed

import android.view.View

import com.bilibili.magicasakura.widgets.TintConstraintLayout
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingLockClickListener(settingFragment: SettingFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        settingFragment.requireView().findViewById<TintConstraintLayout>(R.id.setting_fragment_lock_ly).performClick()
    }

    val settingFragment = settingFragment
}
