/*
 * Walks an inclusive arithmetic progression from first toward last and stops once last itself has
 * been returned.
 */
package unnamed

internal class IntProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    /**
     * This is false when the step points away from last. For example, first 5, last 1 and step 1
     * gives no elements.
     */
    var more = if (step > 0) first <= last else first >= last
    var next = if (more) first else last

    override fun hasNext(): Boolean = more
    override fun nextInt(): Int {
        val value = next
        // When the progression is empty, next starts at last with more false, so the first nextInt
        // throws here.
        if (value == last) {
            if (!more) throw NoSuchElementException()
            more = false
        }
        else {
            next += step
        }
        return value
    }
}
