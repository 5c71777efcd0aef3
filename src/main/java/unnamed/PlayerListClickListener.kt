package unnamed

import android.view.View

object PlayerListClickListener : View.OnClickListener {
    val instance get() = this


    /**
     * Records the tap, then opens the play-queue popup.
     */
    override fun onClick(v: View?) {
        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerList()
        SleepTimerPopupManager.instance.showPlayListPopup()
    }

}
