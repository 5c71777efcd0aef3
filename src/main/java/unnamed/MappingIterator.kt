/*
 * Lazily applies the sequence's transformer to each element as next is called, and delegates
 * hasNext to the underlying iterator.
 */
package unnamed

class MappingIterator internal constructor(internal val collection: TransformingSequence<Any?, Any?>): Iterator<Any?> {

    val iterator = collection.sequence.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): Any? {
        return collection.transformer.invoke(iterator.next())
    }

}
