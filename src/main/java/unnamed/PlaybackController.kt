package unnamed

import android.widget.ImageView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.modle.SongInfo

/**
 * Puts the player's state on the main screen: the song (mini player and play page), the play
 * button and the progress each tick.
 */
class PlaybackController(private val activity: Main1Activity, private var playService: MusicItem?) {
    private var song: SongInfo? = null

    fun setSong(song: SongInfo?) {
        this.song = song
    }

    fun updateSong(song: SongInfo?) {
        setSong(song)
        showCurrent()
    }

    fun showCurrent() = activity.refreshViews()

    fun updateCover() {
        val current = song ?: return
        activity.findViewById<ImageView>(R.id.main_play_img).loadCover(current.data, 3)
    }

    fun updateIsPlaying() {
        val status = playService?.playStatus
        activity.findViewById<ImageView>(R.id.main_play_play)
                .setImageResource(if (status == 10 || status == 12) 2131558447 else 2131558449)
    }

    fun updateSeekBar() {
        val service = playService ?: return
        if (PlayControlManager.currentSong != null) activity.updateProgress(service.progress)
    }

    fun release() {
        playService = null
        song = null
    }

    fun releaseView() {}
}
