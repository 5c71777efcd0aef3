/*
 * Provides small list helpers. listOf and optimizeReadOnlyList return Kotlin's empty list for no
 * elements, and optimizeReadOnlyList wraps a single element as a singleton list.
 * ListUtils.emptyList returns a new mutable ArrayList each time.
 */
package unnamed

import java.util.ArrayList
import kotlin.collections.asList

public fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

public fun <T> listOf(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

/**
 * Returns new array list with given [elements].
 */
public fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList()
    else ArrayList(elements.asList())

public fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> this[0].asList()
    else -> this
}

object ListUtils {

    fun <T> emptyList(): List<T> = ArrayList()
}
