/*
 * Connects the playback service to the shared PlayControlManager. On connect it stores the binder
 * as playService and logs the playlist. If a song is already loaded, it looks up the song's
 * details by path and refreshes the play view and status. refreshPlayer runs in every case.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

/**
 * 服务连接
 */
class PlayServiceConnection: ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast throws if the binder is not a MusicItem.
        PlayControlManager.instance.playService = service as MusicItem
        Log.i("mxm onConnected", PlayControlManager.instance.playService?.getPlayList().toString())
        val song = PlayControlManager.instance.playService?.getPlaySong()
        if (song != null) {
            PlayControlManager.instance.apply {
                currentSong = songScanner.getSongInfo(song.path)
                activity.updatePlayView()
                updatePlayStatus()
            }
        }
        PlayControlManager.instance.refreshPlayer()
    }

    /**
     * Disconnects are ignored, so playService keeps the last binder.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}
