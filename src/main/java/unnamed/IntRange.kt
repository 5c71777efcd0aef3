package unnamed

/**
 * A range of Int values with step 1.
 */
class IntRange(val first: Int, val last: Int): ClosedRange<Int>, Sortable<Int> {
    /**
     * The minimum value in the range.
     */
    override val start: Int get() = first

    /**
     * The maximum value in the range (inclusive).
     */
    override val endInclusive: Int get() = last

    companion object {
        /**
         * An empty range.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, e.g. 1..0 equals 5..2.
     */
    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges share -1, so the hash agrees with equals.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"
}
