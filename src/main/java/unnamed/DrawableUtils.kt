/*
 * Resolves a drawable from a theme attribute or a drawable resource, and prefers the attribute
 * when one is given.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.AttrRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat

/** @suppress */
fun resolveDrawable(
    context: Context,
    @DrawableRes idRes: Int? = null,
    @AttrRes attrRes: Int? = null,
    fallback: Drawable? = null
): Drawable? {
    if (attrRes != null) {
        val array = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
        try {
            val drawable = array.getDrawable(0)
            // A null theme value gives fallback, or null when fallback is also null.
            return if (drawable == null && fallback != null) fallback else drawable
        } finally {
            // Runs in finally, so the typed array is released even when getDrawable throws.
            array.recycle()
        }
    }
    if (idRes == null) return fallback
    return ContextCompat.getDrawable(context, idRes)
}
