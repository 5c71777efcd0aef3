package unnamed

/**
 * Adds asList on top of CollectionsBase; ArraysUtilJVM does the conversion.
 */
open class ArraysJvmBase : CollectionsBase() {
    companion object {
        @JvmStatic
        fun <T> Array<out T>.asList(): List<T> {
            return java.util.Arrays.asList(*this)
        }
    }
}
