package unnamed

import com.elritia.musicoco.main.LockActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Every Disposable is passed to activity.setDisposable unchanged.
 */
class MusicEventConsumer<T>(val activity: LockActivity) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        activity.disposable = t
    }

}
