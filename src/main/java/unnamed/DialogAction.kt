/*
 * Pairs each dialog button with an index from 0 to 2; fromIndex reverses the mapping and throws
 * for any other value.
 */
package unnamed

enum class DialogAction(val actionIndex: Int) {

    POSITIVE(0), NEGATIVE(1), NEUTRAL(2);

    companion object {

        fun fromIndex(i: Int): DialogAction = when (i) {
            0 -> POSITIVE
            1 -> NEGATIVE
            2 -> NEUTRAL
            else -> throw IndexOutOfBoundsException("$i is not an action button index.")
        }
    }
}
