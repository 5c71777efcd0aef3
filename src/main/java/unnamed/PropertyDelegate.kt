/*
 * Read and write contract for a T value held for receiver R.
 */
package unnamed

interface PropertyDelegate<R, T> {
    fun getValue(thisRef: R, property: ResultEmitter<*>): T

    fun setValue(thisRef: R, property: ResultEmitter<*>, item: T)
}
