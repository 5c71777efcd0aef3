package unnamed

import com.elritia.musicoco.main.LockActivity

/**
 * Every PlaybackEvent2 is passed to activity.setDisposable unchanged.
 */
class MusicEventConsumer<T>(val activity: LockActivity) : Consumer<PlaybackEvent2> {

    override fun accept(t: PlaybackEvent2) {
        activity.disposable = t
    }

}
