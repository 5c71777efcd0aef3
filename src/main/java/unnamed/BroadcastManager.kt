/*
 * A single shared wrapper that registers one receiver for several actions through one IntentFilter
 * and unregisters it without failing.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

class BroadcastManager private constructor() {

    /**
     * With no actions the filter is empty, so the receiver matches no broadcasts.
     */
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        context.registerReceiver(receiver, filter)
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver?) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // swallowed, so repeated calls do nothing.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    companion object {
        private val manager = BroadcastManager()
        fun getInstance() = manager
    }
}
