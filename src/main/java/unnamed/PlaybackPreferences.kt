/*
 * Reads and writes one playback record and the play mode in the private playback preferences,
 * writing asynchronously through apply.
 */
package unnamed

import android.content.Context
import com.elritia.musicoco.app.App
import com.elritia.musicoco.service.PlayService

/**
 * The last song (path, progress in ms, index in the queue) and the play mode, kept across starts.
 */
class PlaybackPreferences {
    private val prefs = App.instance.getSharedPreferences("playback", Context.MODE_PRIVATE)

    class PlaybackRecord(val path: String, val progress: Int, val position: Int)

    fun saveRecord(record: PlaybackRecord) {
        prefs.edit().putString("path", record.path).putInt("progress", record.progress)
                .putInt("position", record.position).apply()
    }

    fun loadRecord(): PlaybackRecord? {
        // No stored path means no record, e.g. on first run; a missing progress or position
        // defaults to 0.
        val path = prefs.getString("path", null) ?: return null
        return PlaybackRecord(path, prefs.getInt("progress", 0), prefs.getInt("position", 0))
    }

    fun savePlayMode(playMode: Int) = prefs.edit().putInt("mode", playMode).apply()

    /**
     * Falls back to PlayService.SEQUENCE when no mode was saved.
     */
    fun loadPlayMode() = prefs.getInt("mode", PlayService.SEQUENCE)
}
