package unnamed

class MappingIterator internal constructor(val collection: iu): Iterator<Any?> {

    val iterator = iu.a(collection).iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    /**
     * Each element is mapped only when next is called.
     */
    override fun next(): Any? {
        return iu.b(collection).invoke(iterator.next())
    }

}
