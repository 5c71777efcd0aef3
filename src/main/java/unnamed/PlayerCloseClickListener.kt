package unnamed

import android.view.View

/**
 * Keeps no state, so one shared instance serves every view.
 */
class PlayerCloseClickListener private constructor() : View.OnClickListener {
    companion object {
        val instance = PlayerCloseClickListener()
    }
    override fun onClick(v : View) {
        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerNext()

        val playService = PlayControlManager.instance.playService
        // Nothing is closed when no play service is available.
        playService?.playNext()
    }
}
