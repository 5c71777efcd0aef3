/*
 * Turns each tick count into remaining seconds: seconds 10 at tick 3 gives 7. seconds must be
 * non-null.
 */
package unnamed

import io.reactivex.functions.Consumer

class CountdownConsumer(private val callback: (Int) -> Unit, private val seconds: Int?) :
        Consumer<Long> {
    override fun accept(it: Long) {
        callback(seconds!! - it.toInt())
    }
}
