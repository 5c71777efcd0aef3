/*
 * Requires the caller to supply either a non-zero resource ID or a non-null literal. Otherwise it
 * throws IllegalArgumentException, with the method name as the prefix; for example, (0, null)
 * fails while (0, "x") passes.
 */
package unnamed

object ResourceArgumentChecker {
    @JvmStatic
    fun checkResourceOrValue(method: String, value: Any?, resId: Int?) {
        if ((resId == null || resId == 0) && value == null)
            throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
    }
}
