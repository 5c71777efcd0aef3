/*
 * Keeps the current theme id in an MMKV store and maps between theme ids, resource colors, names
 * and positions in themeOrder. Every read goes to the store, and it returns 1 when nothing has
 * been saved.
 */
package unnamed

import com.elritia.musicoco.app.App
import com.tencent.mmkv.MMKV

//todo 这里都为什么没有接口什么的？？？
//为什么没有好用的SP支持呢？？？
class ThemeManager {

    // Theme ids: 1 default, 2 blue, 3 yellow, 4 red, 5 black
    companion object {
        val themeOrder = listOf(1, 5, 2, 4, 3)

        /**
         * Key under which the theme id is stored; getThemeKey hands it out.
         */
        private var themeKey = "theme_current"
        private val store = MMKV.mmkvWithID("Theme")

        /**
         * Compares against five resource colors in turn; a color that matches none maps to theme
         * 1.
         */
        fun colorToTheme(color: Int): Int {
            var theme = 1
            if (color == App.instance().resources.getColor(2131034521)) {
                theme =  1
            } else if (color == App.instance().resources.getColor(2131034158)) {
                theme =  5
            } else if (color == App.instance().resources.getColor(2131034167)) {
                theme = 2
            } else if (color == App.instance().resources.getColor(2131034454)) {
                theme = 4
            } else if (color == App.instance().resources.getColor(2131034539)) {
                theme = 3
            }
            return theme
        }

        fun getTheme(): Int {
            return store.decodeInt(themeKey, 1)
        }

        fun setTheme(theme: Int) {
            // Stores any Int as given, with no check against the known ids.
            store.encode(themeKey, theme)
        }

        /**
         * Only theme 5 counts as dark.
         */
        fun isLightTheme(): Boolean = getTheme() != 5

        fun getThemeKey(): String = themeKey

        fun isDefaultTheme(): Boolean {
            return getTheme() == 1
        }

        // Position of the current theme in themeOrder
        fun getThemeColorId(): Int {
            // Example: theme 4 maps to 3, and themeOrder[3] is 4. Theme 1 and unknown ids give 0.
            return when (getTheme()) {
                2 -> 2
                3 -> 4
                4 -> 3
                5 -> 1
                else -> 0
            }
        }

        /**
         * theme defaults to the stored one; any id outside 2 to 5, 1 included, takes the else
         * branch.
         */
        fun getThemeName(theme: Int = getTheme()): String {
            return when (theme) {
                2 -> "blue"
                4 -> "red"
                3 -> "yellow"
                5 -> "black"
                else -> ""
            }
        }
    }


}
