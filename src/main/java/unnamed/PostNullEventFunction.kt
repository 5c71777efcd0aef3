/*
 * Callback that ignores its argument and posts an IntegerHolder holding null on the default
 * EventBus.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

object PostNullEventFunction : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        postNullEvent(p1)
    }

    private fun postNullEvent(integer: Int?) {
        EventBus.getDefault().post(IntegerHolder(null))
    }
}
