package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Passes each event to PlayControlManager as its sleep timer disposable; keeps no state.
 */
object PlayerStateConsumer : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        PlayControlManager.instance.setSleepTimerDisposable(it)
    }
}
