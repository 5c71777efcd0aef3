/*
 * A mutable box for a non-null value set later; reading value before it is assigned throws.
 */
package unnamed

class AnimationHolder<T : Any> {
    lateinit var value: T
}
