/*
 * Callbacks added to the service through MusicItem.addPlaybackListener for song changes, start,
 * stop, queue changes and readiness.
 */
package unnamed

import com.elritia.musicoco.aidl.PlaySong

/**
 * What PlayService reports, always on the main thread.
 */
interface PlaybackListener {
    fun onSongChanged(song: PlaySong?, index: Int, flag: Boolean)
    fun onStartPlay(song: PlaySong?, index: Int, extra: Int)
    fun onStopPlay(song: PlaySong?, index: Int, extra: Int)
    fun onPlayListChange(song: PlaySong?, index: Int, extra: Int)
    fun onDataReady(playControl: MusicItem?)
}
