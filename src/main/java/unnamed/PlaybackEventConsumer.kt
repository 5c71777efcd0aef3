package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Hands each Disposable to PlayControlManager as its progress disposable; keeps no state.
 */
object PlaybackEventConsumer : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        PlayControlManager.instance.setProgressDisposable(it)
    }
}
