package unnamed

import android.view.View

object PlayControlClickListener: View.OnClickListener {
    /**
     * Tracking always runs; playback only toggles when mService is set.
     */
    override fun onClick(view: View?) {
        LockScreenEventTracker.instance.enabledOrNull()?.trackLockPre()

        PlayControlManager.mService?.playPrevious()
    }
}
