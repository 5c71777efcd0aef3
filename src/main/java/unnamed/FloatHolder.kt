package unnamed

/**
 * Immutable: the value is fixed at construction.
 */
class FloatHolder(val value: Float) {
    /**
     * Returns the held `float` value.
     *
     * @return the held `float` value
     */
    fun value(): Float {
        return value
    }
}
