/*
 * Pairs a source with a mapping function and delegates iteration to MappingIterator, which
 * receives this sequence cast to Any types.
 */
package unnamed

internal class TransformingSequence<T, R> constructor(val sequence: IterableSource<T>,
                                                      val transformer: (T) -> R) : IterableSource<R> {

    override fun iterator(): Iterator<R> {
        @Suppress("UNCHECKED_CAST") return MappingIterator(this as TransformingSequence<Any?, Any?>) as Iterator<R>
    }
}
