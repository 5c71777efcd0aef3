/*
 * Declares a two-argument callback that can be called with operator syntax.
 */
package unnamed

interface BinaryCallback<P1, P2, out R> : ResultHolder<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
