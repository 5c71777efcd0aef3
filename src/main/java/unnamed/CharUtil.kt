/*
 * Treats a character as blank if either Java whitespace test accepts it.
 */
package unnamed

object CharUtil {

    @JvmStatic
    fun isBlankChar(char: Char): Boolean {
        return Character.isWhitespace(char) || Character.isSpaceChar(char)
    }
}
