/*
 * Converts dp and sp to pixels with the system display metrics, rounding half up: 10 dp at density
 * 2.75 gives 27.5 + 0.5 = 28.
 */
package unnamed

import android.content.res.Resources

object DensityUtil {

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun dpToPx(dp: Float): Int = DensityUtil.dpToPx(dp)

fun spToPx(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

object ScreenUtil {

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
