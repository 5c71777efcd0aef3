/*
 * Int range and clamping helpers as static extension functions.
 */
package unnamed

open class RangesKt : RangesCore() {
    companion object {
        @JvmStatic
        fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
            // An inverted range throws before clamping; 15.coerceIn(0, 10) gives 10 and -3 gives
            // 0.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                        + " is less than minimum " + minimumValue + ".")
            }
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        public inline fun Int.downTo(to: Int): IntProgression {
            // Step -1 makes a descending progression: 5 downTo 3 yields 5, 4, 3.
            return IntProgression.fromClosedRange(this, to, -1)
        }

        @JvmStatic
        public inline infix fun Int.until(to: Int): IntRange {
            // to - 1 would wrap to Int.MAX_VALUE for Int.MIN_VALUE, so that end returns empty; 2
            // until 5 is 2..4.
            if (to <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(this, (to - 1).toInt())
        }

        @JvmStatic
        fun Int.coerceAtLeast(minimumValue: Int): Int {
            return if (this < minimumValue) minimumValue else this
        }

        @JvmStatic
        fun Int.coerceAtMost(maximumValue: Int): Int {
            return if (this > maximumValue) maximumValue else this
        }
    }
}
