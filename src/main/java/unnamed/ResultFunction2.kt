package unnamed

/**
 * Adds no members. It is only a named subtype of ResultHolder.
 */
interface ResultFunction2<R> : ResultHolder<R>
