/*
 * Plays a queue of file paths with one MediaPlayer, and index, prepared and status are the shared
 * state that every operation reads and updates. Binder calls go through start, pause, step and
 * setPlayList; load prepares a song synchronously, and each change is announced to listeners
 * through fire. On creation the stored queue, mode and last song are restored, prepared and
 * seeked, but not started. Completion advances according to the play mode, and setPlayList
 * rewrites the stored queue before it decides which song stays current.
 */
package com.elritia.musicoco.service

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.elritia.musicoco.aidl.PlaySong
import org.litepal.LitePal
import unnamed.MusicItem
import unnamed.PlaySongDao
import unnamed.PlaybackListener
import unnamed.PlaybackPreferences
import unnamed.SongDao
import java.util.Random

/**
 * The player, in the app's own process: one MediaPlayer, the queue kept in the PlaySong table, the
 * last song and mode restored on creation without playing. Its binder is the MusicItem the
 * screens call; listeners hear from it on the main thread.
 */
class PlayService : Service() {

    /**
     * Released in onDestroy, after which it must not be used.
     */
    private val player = MediaPlayer()
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<PlaybackListener>()
    private val binder = PlayBinder()
    private val random = Random()
    private var playList = mutableListOf<PlaySong>()
    /**
     * Position of the current song in playList, or -1 when there is none; load sets it even when
     * preparing fails.
     */
    private var index = -1
    /**
     * True only after prepare() has succeeded for the song at index; position, seek and pause
     * calls on the player are guarded by it.
     */
    private var prepared = false
    /**
     * PLAYING or STOPPED; a paused song is also STOPPED, with prepared still true.
     */
    private var status = STOPPED
    private var mode = SEQUENCE

    override fun onCreate() {
        super.onCreate()
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.setOnCompletionListener { onCompletion() }
        // Returning true marks the error as handled, so the completion listener is not called as
        // well; the song has to be loaded again before it can play.
        player.setOnErrorListener { _, what, extra ->
            Log.e("PlayService", "error $what $extra")
            prepared = false
            stopped()
            true
        }
        playList = PlaySongDao.allSongs
        val prefs = PlaybackPreferences()
        mode = prefs.loadPlayMode()
        val record = prefs.loadRecord()
        if (record != null) {
            // The record is matched by path first, because the queue may have changed order, and
            // its stored position is used only when the path is gone; for example, a path now at 4
            // restores 4 even if the stored position was 2.
            val i = playList.indexOf(PlaySong(record.path))
            val restored = if (i >= 0) i else record.position
            // Seeks only if preparing succeeded, and the song stays paused.
            if (restored in playList.indices && load(restored)) player.seekTo(record.progress)
        }
        // With no record, index is still -1 here and becomes 0, or stays -1 for an empty queue.
        if (index !in playList.indices) index = if (playList.isEmpty()) -1 else 0
        fire { it.onDataReady(binder) }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Asks the system to recreate the service if its process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onDestroy() {
        listeners.clear()
        status = STOPPED
        prepared = false
        player.release()
        super.onDestroy()
    }

    private fun fire(event: (PlaybackListener) -> Unit) {
        // The listeners are copied first, so one that removes itself during the event does not
        // break the loop.
        val run = Runnable { listeners.toList().forEach(event) }
        // Runs inline on the main thread and is posted from any other thread, so listeners always
        // run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else handler.post(run)
    }

    private fun current() = playList.getOrNull(index)

    /** Prepares the song at [i] without starting it. */
    private fun load(i: Int): Boolean {
        index = i
        prepared = false
        // Reset returns the player to the idle state that setDataSource requires, whatever state
        // it was in before.
        player.reset()
        val song = playList[i]
        try {
            player.setDataSource(song.path)
            // A synchronous prepare blocks the calling thread until the file is ready or fails.
            player.prepare()
            prepared = true
        } catch (e: Exception) {
            Log.e("PlayService", "cannot play ${song.path}", e)
        }
        // Also fired on failure, with prepared false.
        fire { it.onSongChanged(song, i, prepared) }
        return prepared
    }

    private fun start() {
        // If the song is already playing, it is not restarted.
        if (prepared && status == PLAYING) return
        // An unprepared song is loaded first; an invalid index or a failed load ends in stopped()
        // instead of starting.
        if (!prepared && (index !in playList.indices || !load(index))) return stopped()
        player.start()
        status = PLAYING
        val song = current()!!
        // Records the play time by path each time playback starts or resumes.
        SongDao.updateLastPlayTime(song.path, null)
        fire { it.onStartPlay(song, index, player.currentPosition) }
    }

    private fun playAt(i: Int) {
        index = i
        prepared = false
        start()
    }

    private fun pause() {
        if (status != PLAYING) return
        // Skips the player call when nothing is prepared, but still reports the stop.
        if (prepared) player.pause()
        stopped()
    }

    private fun stopped() {
        status = STOPPED
        // When nothing is prepared, progress is reported as 0 without calling into the player.
        val progress = if (prepared) player.currentPosition else 0
        fire { it.onStopPlay(current(), index, progress) }
    }

    private fun randomIndex(): Int {
        val size = playList.size
        // With one song the result is always 0; callers check first that the queue is not empty.
        if (size < 2 || index !in playList.indices) return random.nextInt(size)
        // Adds between 1 and size-1 to the current index, so the current song never comes up
        // again; for example, size 5 and index 3 with a random value of 0..3 give 4, 0, 1 or 2.
        return (index + 1 + random.nextInt(size - 1)) % size
    }

    /** Next (+1) or previous (-1) song: shuffle picks another one at random, the others step and wrap. */
    private fun step(direction: Int) {
        if (playList.isEmpty()) return
        // floorMod wraps both ways: in a queue of 4, index 0 stepping -1 gives 3, and index 3
        // stepping +1 gives 0.
        playAt(if (mode == SHUFFLE) randomIndex() else Math.floorMod(index + direction, playList.size))
    }

    private fun onCompletion() {
        // The finished song no longer counts as playing; an empty queue only reports the stop.
        status = STOPPED
        if (playList.isEmpty()) return stopped()
        when (mode) {
            // Repeat-one replays the same song from the start, with the index clamped into range.
            REPEAT_ONE -> playAt(index.coerceIn(0, playList.size - 1))
            else -> step(1)
        }
    }

    /**
     * Replaces the queue and stores it in order. Flag -1 starts the song at [start]; otherwise the
     * current song goes on, or, when it left the queue, the one now at its place takes over.
     */
    private fun setPlayList(list: List<PlaySong>, start: Int, flag: Int) {
        val before = current()
        // Each entry is rebuilt from its path alone, so the stored queue holds new objects rather
        // than the caller's.
        playList = list.map { PlaySong(it.path) }.toMutableList()
        // The whole table is cleared and rewritten, so the stored order matches playList.
        LitePal.deleteAll("PlaySong")
        PlaySongDao.saveSongs(playList)
        // Found by path equality, so the same song at a new position is still recognised.
        val i = if (before == null) -1 else playList.indexOf(before)
        when {
            playList.isEmpty() -> {
                player.reset()
                prepared = false
                index = -1
                stopped()
            }
            // The start position is clamped, so a start of 10 in a queue of 4 plays index 3.
            flag == -1 -> playAt(start.coerceIn(0, playList.size - 1))
            else -> when {
                // The current song is still in the queue: only its index moves, and playback is
                // untouched.
                i >= 0 -> index = i
                // Nothing was current, so the index points at the first song without loading it.
                before == null -> index = 0
                // If the current song was removed while playing, the song now at the old position
                // starts, or the last one if the queue shrank past it; when not playing, that song
                // is only loaded.
                status == PLAYING -> playAt(index.coerceAtMost(playList.size - 1))
                else -> load(index.coerceAtMost(playList.size - 1))
            }
        }
        // Fired in every case, with the caller's flag passed through.
        fire { it.onPlayListChange(current(), index, flag) }
    }

    private fun setMode(playMode: Int) {
        mode = playMode
        // Saved at once, so onCreate restores it next time.
        PlaybackPreferences().savePlayMode(playMode)
    }

    /**
     * A local binder: clients bound in this process call these methods directly on their own
     * thread.
     */
    inner class PlayBinder : Binder(), MusicItem {
        override fun getPlaySong() = current()
        override fun getPlayStatus() = status
        override fun getPlayMode() = mode
        override fun setPlayMode(mode: Int) = setMode(mode)
        /**
         * Uses the same guard as stopped(): 0 until a song is prepared.
         */
        override fun getProgress() = if (prepared) player.currentPosition else 0
        override fun getListIndex() = index
        /**
         * Returns a copy, so callers cannot change the queue except through setPlayList.
         */
        override fun getPlayList(): List<PlaySong> = ArrayList(this@PlayService.playList)
        override fun setPlayList(list: List<PlaySong>, index: Int, flag: Int) =
                this@PlayService.setPlayList(list, index, flag)
        override fun play() = start()
        override fun pause() = this@PlayService.pause()
        override fun playNext() = step(1)
        override fun playPrevious() = step(-1)
        override fun seekTo(ms: Int) {
            // Seeks made before a song is prepared are dropped.
            if (prepared) player.seekTo(ms)
        }
        override fun mediaPlayer() = player
        override fun addPlaybackListener(listener: PlaybackListener) {
            listeners.add(listener)
        }
        override fun removePlaybackListener(listener: PlaybackListener) {
            listeners.remove(listener)
        }
    }

    companion object {
        /**
         * Status and mode values; the mode is handed to PlaybackPreferences for saving and read
         * back in onCreate.
         */
        const val PLAYING = 10
        const val STOPPED = 11
        const val SEQUENCE = 21
        const val REPEAT_ONE = 22
        const val SHUFFLE = 23
    }
}
