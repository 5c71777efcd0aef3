package unnamed

import java.util.Arrays
import java.util.Collections

/**
 * Wraps the receiver in an immutable one-element list; a null receiver gives a list holding null.
 */
public fun <T> T.asList(): List<T> = Collections.singletonList(this)

// A vararg Object[] is returned as it is; any other array is copied into a new Object[].
public fun <T> Array<out T>.copyToArrayOfAny(isVarargs: Boolean): Array<out Any?> =
    if (isVarargs && this.javaClass == Array<Any?>::class.java) this
    else Arrays.copyOf(this, this.size, Array<Any?>::class.java)

object CollectionUtils {

    fun <T> toSingletonList(item: T): List<T> = item.asList()

    fun <T> copyList(list: Collection<T>): ArrayList<T> = ArrayList(list)
}
