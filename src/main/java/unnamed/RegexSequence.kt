/*
 * An iterable of the ranges between matches in input; each iterator() call starts a fresh,
 * independent walk.
 */
package unnamed

internal class RegexSequence(val input: CharSequence,
                            val startIndex: Int,
                            val limit: Int,
                            val getNextMatch: BinaryCallback<CharSequence, Int, Pair<Int, Int>?>) : IterableSource<IntRange> {
    public override fun iterator(): Iterator<IntRange> = RegexMatchIterator(this);
}
