/*
 * Turns a tap on a sleep-timer option into a call to PlayControlManager.scheduleSleepTimer.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.main.fragment.SettingFragment

class SettingItemChildClickListener(
        val fragment: SettingFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Position 0 passes a null duration together with a SettingTimeBinding callback.
        if (position == 0){
            PlayControlManager.instance.scheduleSleepTimer(null, SettingTimeBinding(fragment))
        } else {
            // Other rows hold labels. The last three characters are dropped, the rest is parsed as
            // an integer and multiplied by 60; for example, "30min" gives 1800. Parsing throws if
            // what remains is not a number.
            val name = adapter.data[position] as String
            PlayControlManager.instance
                    .scheduleSleepTimer((name.substring(0, name.length - 3).toInt()) * 60, TimeViewUpdater(fragment))
        }
    }
}
