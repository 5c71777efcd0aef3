/*
 * Computes the last element a stepped Int progression actually reaches.
 */
package unnamed

internal fun mod(a: Int, b: Int): Int {
    val mod = a % b
    // Moves a negative remainder into the range 0 until b.
    return if (mod < 0) mod + b else mod
}

internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    return when {
        // Example: start 1, end 9, step 3 gives differenceModulo 2, so the last element is 7 (1,
        // 4, 7).
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

internal fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}
