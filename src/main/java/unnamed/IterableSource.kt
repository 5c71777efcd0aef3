/*
 * Anything that supplies an operator iterator, which lets Kotlin for-loops walk it.
 */
package unnamed

interface IterableSource<T> {
    operator fun iterator(): Iterator<T>
}
