/*
 * Keeps PlayControlManager in step with playback events from the service. For song change, start
 * and stop events, it looks up the song by path, stores it as currentSong, passes it to songPlayer
 * if one exists, and refreshes the activity's play view. The three handlers differ in which
 * EventBus events they post and when the play status is refreshed. Playlist-change and data-ready
 * events are only logged.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.aidl.PlaySong
import org.greenrobot.eventbus.EventBus

class PlaybackCallback: PlaybackListener {
    override fun onSongChanged(song: PlaySong?, index: Int, flag: Boolean) {
        //如果播放歌曲变化，就把 currentSong 修改

        if (song != null && index != -1) {
            Log.i("mxm songChanged", song.path)
            PlayControlManager.instance.apply {
                currentSong = songScanner.getSongInfo(song.path)
                songPlayer?.updateSong(currentSong)
                // Only song changes notify EventBus subscribers, posting a playback event before
                // the song-change event.
                EventBus.getDefault().post(PlaybackEvent())
                EventBus.getDefault().post(SongChangeEvent())
                activity.updatePlayView()
                // Here the status refresh runs last, after currentSong is replaced.
                updatePlayStatus()
            }
        }
    }

    override fun onStartPlay(song: PlaySong?, index: Int, extra: Int) {
        if (song != null && index != -1) {
            // In the start and stop handlers, the status refresh runs before currentSong is
            // replaced.
            PlayControlManager.instance.updatePlayStatus()
            Log.i("mxm startPlay", song.path)
            PlayControlManager.instance.apply {
                currentSong = songScanner.getSongInfo(song.path)
                songPlayer?.updateSong(currentSong)
                activity.updatePlayView()
            }
        }
    }

    override fun onStopPlay(song: PlaySong?, index: Int, extra: Int) {
        if (song != null && index != -1) {
            PlayControlManager.instance.updatePlayStatus()
            Log.i("mxm stopPlay", song.path)
            PlayControlManager.instance.apply {
                currentSong = songScanner.getSongInfo(song.path)
                songPlayer?.updateSong(currentSong)
                activity.updatePlayView()
            }
        }
    }

    override fun onPlayListChange(song: PlaySong?, index: Int, extra: Int) {
        Log.i("mxm onPlayListChange", song?.path.toString())
    }

    override fun onDataReady(playControl: MusicItem?) {
        Log.i("mxm dataIsReady", playControl?.getPlayList().toString())
    }
}
