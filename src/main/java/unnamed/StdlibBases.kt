/*
 * Empty open bases and marker interfaces, an abstract base for function references that carries
 * arity and receiver, and thin wrappers over the Kotlin stdlib for KClass lookup and string
 * search.
 */
package unnamed

import kotlin.reflect.KClass

open class AbstractBase

open class ArraysCore

open class RangesCore

interface AnnotatedElement

interface Classifier

interface DeclarationContainer

interface IteratorMarker

abstract class FunctionReferenceBase(val arity: Int, val receiver: Any?) {
    abstract fun getOwner(): Any

    abstract fun getName(): String

    abstract fun getSignature(): String
}

object ReflectionSupport {
    fun classOf(type: Class<*>): KClass<*> = type.kotlin
}

object StringPrefixUtils {
    /**
     * When last is true this uses findLastAnyOf, which searches backward from index.
     */
    fun findAnyOf(cs: CharSequence, items: Collection<String>, index: Int, ignoreCase: Boolean, last: Boolean): Pair<Int, String>? =
        if (last) cs.findLastAnyOf(items, index, ignoreCase) else cs.findAnyOf(items, index, ignoreCase)

    /**
     * The range is inclusive, so 1..3 of "abcde" gives "bcd".
     */
    fun substring(cs: CharSequence, range: IntRange): String = cs.subSequence(range.start, range.endInclusive + 1).toString()
}
