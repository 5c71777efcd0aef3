/*
 * Java class wrapped as a callable and class provider; equality and hash follow toJavaClass(), not
 * object identity.
 */
package unnamed

class ClassReference(override val jClass: Class<*>) : CombinedCallable<Any>,
    KClassProvider {

    override fun equals(other: Any?): Boolean = other is ClassReference && toJavaClass() == other.toJavaClass()

    override fun hashCode(): Int = toJavaClass().hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
