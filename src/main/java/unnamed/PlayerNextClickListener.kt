package unnamed

import android.view.View

/**
 * Keeps no state, so one shared instance serves every view.
 */
class PlayerNextClickListener private constructor() : View.OnClickListener {
    companion object {
        val instance = PlayerNextClickListener()
    }
    override fun onClick(v : View) {
        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerNext()

        val playService = PlayControlManager.instance.playService
        // Nothing is skipped when no play service is available.
        playService?.playNext()
    }
}
