/*
 * Lazily walks the input and yields the ranges between successive matches found by the sequence's
 * getNextMatch callback, in the manner of a split. hasNext and next share a three-value state so
 * each range is computed once: calculateNext fills nextMatchRange, and next hands it out and
 * resets the state to -1. Finishing sets nextSearchIndex to -1, so the following computation
 * reports that there are no more values.
 */
package unnamed

internal class RegexMatchIterator( private val sequence: RegexSequence) : Iterator<IntRange>, IteratorMarker {
    // -1 - next value not calculated yet
    //  0 - there is no next value
    //  1 - next value was calculated
    private var state = -1
    private var nextMatchRange: IntRange? = null
    /**
     * Clamps the start into 0..input.length; for example, -3 becomes 0, and 50 on a 10-character
     * input becomes 10.
     */
    private var nextSearchIndex: Int = if (sequence.startIndex < 0) 0 else if (sequence.startIndex > sequence.input.length) sequence.input.length else sequence.startIndex

    private var matchCount = 0

    /**
     * Start index of the next range.
     */
    private var startIndex: Int = nextSearchIndex

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()

        if (state == 0)
            throw NoSuchElementException()

        val result = nextMatchRange as IntRange

        nextMatchRange = null
        state = -1
        return result
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextMatchRange = null
        }
        else {
            // With a positive limit, the limit-th range takes the rest of the input. For example,
            // limit 2 yields the range before the first match and then the remainder.
            if (sequence.limit > 0 && ++matchCount >= sequence.limit) {
                nextMatchRange = IntRange(startIndex, sequence.input.lastIndex)
                nextSearchIndex = -1
            } else {
                // After an empty match at the very end, nextSearchIndex is input.length+1, so no
                // search is made and an empty remainder range comes last.
                val match = if (nextSearchIndex <= sequence.input.length)
                    sequence.getNextMatch.invoke(sequence.input, nextSearchIndex)
                else null

                if (match == null) {
                    nextMatchRange = IntRange(startIndex, sequence.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // Example: a match at index 3 of length 2, with startIndex 0, yields 0..2, and
                    // the next range starts at 5.
                    nextMatchRange = IntRange(startIndex, index - 1)
                    startIndex = index + length
                    // step past an empty match
                    nextSearchIndex = startIndex + if (length == 0) 1 else 0
                }
            }
            state = 1
        }
    }
}
