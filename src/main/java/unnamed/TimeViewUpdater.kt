/*
 * Passes the possibly null timer value on to the fragment's updateTimeView.
 */
package unnamed

import com.elritia.musicoco.main.fragment.SettingFragment

internal class TimeViewUpdater(val fragment: SettingFragment): (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        fragment.updateTimeView(integer)
    }
}
