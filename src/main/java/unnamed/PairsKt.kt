package unnamed

/**
 * Builds this package's Pair, not kotlin.Pair; pairOf(1, "a") prints "(1, a)".
 */
fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
