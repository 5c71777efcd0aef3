/*
 * Forwards each Disposable it receives to Main1Activity.setMessageCountdown, together with the
 * held activity.
 */
package unnamed

import com.elritia.musicoco.main.Main1Activity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class Main1ResultConsumer(
        private val activity: Main1Activity
) : Consumer<Disposable> {
    override fun accept(event: Disposable) {
        Main1Activity.setMessageCountdown(activity, event)
    }

}
