/*
 * Resolves a dialog font from a font resource id or, when there is none, from a theme attribute
 * that holds a font resource.
 */
package unnamed

import android.graphics.Typeface
import android.support.annotation.AttrRes
import android.support.annotation.CheckResult
import android.support.annotation.FontRes
import android.support.v4.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog

/** @suppress */
@CheckResult
fun MaterialDialog.resolveFont(
        @FontRes idRes: Int? = null,
        @AttrRes attrRes: Int? = null
): Typeface? {
    ResourceArgumentChecker.checkResourceOrValue("font", attrRes, idRes)
    // An explicit id wins, and the attribute is read only when idRes is null.
    if (idRes != null) {
        return ResourcesCompat.getFont(context, idRes)
    }

    val array = context.theme.obtainStyledAttributes(intArrayOf(attrRes!!))
    try {
        val fontRes = array.getResourceId(0, 0)
        // getResourceId returns 0 when the attribute is unset, so that case gives null instead of
        // a lookup.
        return if (fontRes == 0) null else ResourcesCompat.getFont(context, fontRes)
    } finally {
        array.recycle()
    }
}
