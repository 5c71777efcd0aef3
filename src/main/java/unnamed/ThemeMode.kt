/*
 * Chooses a light or dark style resource from the theme of a context.
 */
package unnamed

import android.content.Context
import android.support.annotation.StyleRes

import com.elritia.musicoco.R

enum class ThemeMode(
        @StyleRes val themeResId: Int
) {

    LIGHT(R.style.MD_Light), DARK(R.style.MD_Dark);

    companion object {

        /**
         * Reads textColorPrimary from the context's theme; a colour that isLightColor accepts
         * returns LIGHT, and any other returns DARK.
         */
        fun fromContext(context: Context): ThemeMode {
            val textColor = resolveColor(context, null, android.R.attr.textColorPrimary)
            return if (isLightColor(textColor)) LIGHT else DARK
        }
    }
}
