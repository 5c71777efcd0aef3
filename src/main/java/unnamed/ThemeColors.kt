/*
 * Three named color ints parsed from hex strings when the object is first used.
 */
package unnamed

import android.graphics.Color

object ThemeColors {
    val pinkSoft = Color.parseColor("#EAA3CF")
    val pinkStrong = Color.parseColor("#E066B1")
    val cyanSoft = Color.parseColor("#B5FAFB")
}
