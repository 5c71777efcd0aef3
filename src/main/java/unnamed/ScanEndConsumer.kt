/*
 * Handles the song count from a finished scan. It posts a notice with the count, then a playback
 * event and a list refresh event, and then closes the fragment's scan dialog if there is one.
 */
package unnamed

import com.elritia.musicoco.R
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class ScanEndConsumer(private val holder: SettingDialogClickListener) : Consumer<Int> {
    override fun accept(integer: Int) {
        EventBus.getDefault().post(NoticeMessage(String.format(holder.fragment.getString(R.string.setting_set_scan_end), integer.toString())))
        EventBus.getDefault().post(PlaybackEvent())
        EventBus.getDefault().post(ListRefreshEvent())
        holder.fragment.scanDialog?.dismiss()
    }
}
