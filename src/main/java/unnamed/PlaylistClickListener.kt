/*
 * Records the tap through PlayingAnalytics when it is enabled, then opens the queue popup.
 */
package unnamed

import android.view.View

/**
 * Play page: the play-queue popup.
 */
object PlaylistClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        PlayingAnalytics.instance.ifEnabled()?.trackPlayingList()
        SleepTimerPopupManager.showPlayListPopup()
    }
}
