/*
 * Resolves dialog text from the first non-null string resource, and offers null-or-empty checks
 * for character sequences.
 */
package unnamed

import android.support.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/** @suppress */
fun MaterialDialog.resolveText(
        @StringRes firstRes: Int? = null,
        @StringRes fallbackRes: Int? = null
): CharSequence? {

    val stringRes: Int
    if (firstRes != null) {
        stringRes = firstRes
    } else if (fallbackRes != null) {
        stringRes = fallbackRes
    } else {
        stringRes = 0
    }

    // A firstRes of 0 still wins over fallbackRes, so it gives null without trying the fallback.
    return if (stringRes == 0) {
        null
    } else {
        context.resources.getText(stringRes)
    }
}

fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

object StringUtils {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    // True only for a non-null sequence with at least one character.
    fun isValid(text: CharSequence?): Boolean = !isEmpty(text)
}
