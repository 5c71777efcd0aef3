// Stand-in for ImmersionBar (com.gyf.barlibrary), which the app calls MainController (its BarHide
// is BarFlag / ImmersiveFlag): not served in the support-library form; it collects the status-bar
// settings of one activity and applies them to its Window on init().
package unnamed

import android.app.Activity
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import java.util.WeakHashMap

enum class BarFlag { FLAG_HIDE_NAVIGATION_BAR }

typealias ImmersiveFlag = BarFlag

class MainController private constructor(private val activity: Activity) {
    private var statusBarColor: Int = 0
    private var darkFont = false
    private var barHide: BarFlag? = null

    fun transparentStatusBar(): MainController = apply { statusBarColor = 0 }

    fun statusBarDarkFont(dark: Boolean): MainController = apply { darkFont = dark }

    fun statusBarColor(colorRes: Int): MainController = apply { statusBarColor = ContextCompat.getColor(activity, colorRes) }

    fun hideBar(flag: BarFlag): MainController = apply { barHide = flag }

    fun titleBar(view: View): MainController = apply {
        if (view.getTag(TITLE_BAR_TAG) == null) {
            view.setTag(TITLE_BAR_TAG, true)
            val height = statusBarHeight()
            view.layoutParams?.let { if (it.height > 0) it.height += height }
            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        }
    }

    fun init() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkFont && Build.VERSION.SDK_INT >= 23) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (barHide == BarFlag.FLAG_HIDE_NAVIGATION_BAR) {
            flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        window.decorView.systemUiVisibility = flags
    }

    fun prepare(): MainController = transparentStatusBar()

    fun enable(dark: Boolean): MainController = statusBarDarkFont(dark)

    fun setDarkFont(dark: Boolean): MainController = statusBarDarkFont(dark)

    fun setStatusBarColor(colorRes: Int): MainController = statusBarColor(colorRes)

    fun setHeader(view: View): MainController = titleBar(view)

    fun applyTheme(theme: Int): MainController = statusBarDarkFont(theme != 5)

    fun commit() = init()

    fun refresh() = init()

    private fun statusBarHeight(): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        private const val TITLE_BAR_TAG = 0x7e000001
        private val bars = WeakHashMap<Activity, MainController>()

        @JvmStatic
        fun with(activity: Activity): MainController = bars.getOrPut(activity) { MainController(activity) }

        @JvmStatic
        fun with(fragment: Fragment): MainController = with(fragment.requireActivity())

        @JvmStatic
        fun instance(activity: Activity): MainController = with(activity)

        @JvmStatic
        fun attach(activity: Activity): MainController = with(activity)

        @JvmStatic
        fun get(activity: Activity): MainController = with(activity)
    }
}
