package unnamed

/**
 * Adds asList on top of ArraysCore; ArraysUtilJVM does the conversion.
 */
open class ArraysJvmBase : ArraysCore() {
    companion object {
        @JvmStatic
        fun <T> Array<out T>.asList(): List<T> {
            return java.util.Arrays.asList(*this)
        }
    }
}
