package unnamed

import java.io.Serializable

/**
 * Serializable pair; for example, Pair(1, "x") prints as "(1, x)".
 */
data class Pair<A, B>(val first: A, val second: B): Serializable {
    override fun toString(): String = "($first, $second)"
}
