package unnamed

import android.view.View

object StopPlayerClickListener : View.OnClickListener {
    val instance get() = this


    /**
     * Records the tap, then opens the sleep timer popup.
     */
    override fun onClick(v: View?) {
        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerList()
        SleepTimerPopupManager.instance.showTimerPopup()
    }

}
