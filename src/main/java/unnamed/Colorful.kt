/*
 * Holds one color value as an Int, with data-class equality.
 */
package unnamed

data class Colorful(val color: Int)
