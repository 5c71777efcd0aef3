package unnamed

/**
 * Immutable: the value is fixed at construction.
 */
class FloatHolder(private val value: Float) {
    /**
     * Returns the held `float` value.
     *
     * @return the held `float` value
     */
    fun value(): Float {
        return value
    }
}
