package unnamed

/**
 * One-argument callback. R is covariant, so a callback returning a subtype of R fits.
 */
typealias UnaryCallback<P1, R> = (P1) -> R
