/*
 * Linear-search and copy helpers for object and Int arrays, exposed as static extension functions
 * in a companion object. Each contains delegates to the matching indexOf and tests for a
 * non-negative result, so both share its first-match, -1-on-miss rule. toMutableList copies Int
 * elements into a new list.
 */
package unnamed

open class ArraysKt : ArraysJvmBase() {
    companion object {
        @JvmStatic
        public inline fun <T> Array<out T>.contains(element: T): Boolean {
            return indexOf(element) >= 0
        }

        @JvmStatic
        public fun <T> Array<out T>.indexOf(element: T): Int {
            // A null target matches only null slots; otherwise == calls equals, so equal but
            // distinct objects match.
            if (element == null) {
                for (index in indices) {
                    if (null == this[index]) {
                        return index
                    }
                }
            } else {
                for (index in indices) {
                    if (element == this[index]) {
                        return index
                    }
                }
            }
            return -1
        }

        /**
         * Returns `true` if [element] is found in the array.
         */
        @JvmStatic
        public inline fun IntArray.contains(element: Int): Boolean {
            return indexOf(element) >= 0
        }

        @JvmStatic
        public fun IntArray.toMutableList(): MutableList<Int> {
            // Presized to the array length, so adding every element never grows the backing array.
            val list = ArrayList<Int>(size)
            for (item in this) list.add(item)
            return list
        }

        /**
         * Returns first index of [element], or -1 if the array does not contain element.
         */
        @JvmStatic
        public fun IntArray.indexOf(element: Int): Int {
            // Scans from index 0, so the first match wins: in [3, 5, 3], 3 gives 0, 7 gives -1,
            // and an empty array gives -1.
            for (index in indices) {
                if (element == this[index]) {
                    return index
                }
            }
            return -1
        }
    }
}
