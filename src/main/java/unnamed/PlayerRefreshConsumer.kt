/*
 * Ignores the tick value and asks PlayControlManager to update play status on each emission.
 */
package unnamed

import io.reactivex.functions.Consumer

object PlayerRefreshConsumer : Consumer<Long> {
    override fun accept(it: Long) {
        PlayControlManager.instance.updatePlayStatus()
    }

}
