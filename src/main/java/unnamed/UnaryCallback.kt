package unnamed

/**
 * One-argument callback. R is covariant, so a callback returning a subtype of R fits.
 */
interface UnaryCallback<P1, out R> : ResultHolder<R> {
    fun accept(p1: P1): R
}
