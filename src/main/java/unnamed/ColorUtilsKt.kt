/*
 * Color helpers that resolve a color from a theme attribute or a color resource, test darkness by
 * weighted luminance, and set a TextView color from an attribute. The dialog extension and
 * setTextColorAttr both go through resolveColor.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.support.annotation.AttrRes
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog

@ColorInt
fun MaterialDialog.resolveColor(@ColorRes fallback: Int? = null, @AttrRes attr: Int? = null): Int {
    return resolveColor(dialogContext, fallback, attr)
}

@ColorInt
fun resolveColor(
        context: Context,
        @ColorRes fallback: Int? = null,
        @AttrRes attr: Int? = null
): Int {
    // attr wins over fallback; an attribute the theme lacks yields getColor's default of 0.
    return if (attr != null) {
        val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            a.getColor(0, 0)
        } finally {
            // Recycled in finally so the TypedArray is released even if getColor throws.
            a.recycle()
        }
    } else {
        ContextCompat.getColor(context, fallback ?: 0)
    }
}
fun Int.isDarkColor(): Boolean {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    // White gives 1 - 255/255 = 0, not dark; black gives 1, dark.
    return 1 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255 >= 0.5
}

fun TextView?.setTextColorAttr(context: Context, attr: Int?) {
    if (attr == null) return
    // A result of 0 counts as unresolved and leaves the text color unchanged.
    resolveColor(context, attr = attr).let { if (it != 0) this?.setTextColor(it) }
}
