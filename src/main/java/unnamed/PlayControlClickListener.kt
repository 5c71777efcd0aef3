package unnamed

import android.view.View

object PlayControlClickListener: View.OnClickListener {
    /**
     * Tracking always runs; playback only toggles when playService is set.
     */
    override fun onClick(view: View?) {
        HomePlayEventTracker.instance.enabledOrNull()?.trackLockPre()

        PlayControlManager.playService?.playPrevious()
    }
}
