/*
 * Two shared square RGB_565 bitmaps, 100dp on a side, each filled with one solid color and created
 * when this object is first used.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

object PlaceholderBitmaps {
    val lightPlaceholder = Bitmap.createBitmap(DensityUtil.dpToPx(100f), DensityUtil.dpToPx(100f), Bitmap.Config.RGB_565).apply {
        eraseColor(Color.parseColor("#EBEBEB"))
    }

    val darkPlaceholder = Bitmap.createBitmap(DensityUtil.dpToPx(100f), DensityUtil.dpToPx(100f), Bitmap.Config.RGB_565).apply {
        eraseColor(Color.parseColor("#DEDEDE"))
    }
}
