package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Registers the playback listener with the bound service, then hands the connection on.
 */
class PlayServiceConnection2(
        private val listener: PlaybackListener,
        private val connection: ServiceConnection,
        private val activity: Activity
) : ServiceConnection {
    private var service: MusicItem? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = binder as? MusicItem
        service?.addPlaybackListener(listener)
        connection.onServiceConnected(name, binder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service?.removePlaybackListener(listener)
        service = null
        connection.onServiceDisconnected(name)
    }
}
