/*
 * Callback that posts its Int argument, null included, as an IntegerHolder on the default
 * EventBus.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

object PostIntEventFunction : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        postIntEvent(p1)
    }

    private fun postIntEvent(integer: Int?) {
        EventBus.getDefault().post(IntegerHolder(integer))
    }
}
