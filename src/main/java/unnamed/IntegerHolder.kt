/*
 * Wraps a nullable Int that can only be read back after construction.
 */
package unnamed

class IntegerHolder(private var value :Int?) {
    fun getValue():Int? {
        return value
    }
}
