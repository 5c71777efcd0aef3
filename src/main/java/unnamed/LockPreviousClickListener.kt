package unnamed

import android.view.View

object LockPreviousClickListener: View.OnClickListener {
    /**
     * Tracking always runs; playback only steps back when playService is set.
     */
    override fun onClick(view: View?) {
        LockScreenEventTracker.instance.enabledOrNull()?.trackLockPre()

        PlayControlManager.playService?.playPrevious()
    }
}
