/*
 * Declares a three-argument callback returning R; invoke has no operator modifier.
 */
package unnamed

interface TernaryCallback<P1, P2, P3, out R> : ResultHolder<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
