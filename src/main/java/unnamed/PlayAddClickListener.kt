/*
 * Use the shared instance. The tap is tracked first, so it is recorded even when there is no
 * current song and no popup opens.
 */
package unnamed

import android.view.View

/**
 * Mini player "+": the sheets popup for the current song.
 */
class PlayAddClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {
        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerAddToList()
        val song = PlayControlManager.currentSong ?: return
        SleepTimerPopupManager.showFolderPopup(song = song.simple)
    }

    companion object {
        val instance = PlayAddClickListener()
    }
}
