/*
 * Forwards a click to the touch layout in SettingFragment's view through performClick, so that
 * layout's listener handles it. requireView throws IllegalStateException if the fragment has no
 * view.
 */
package unnamed

import android.view.View
import com.bilibili.magicasakura.widgets.TintConstraintLayout
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingTouchLayoutClickListener(
    private val fragment: SettingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireView().findViewById<TintConstraintLayout>(R.id.setting_fragment_touch_ly).performClick()
    }
}
