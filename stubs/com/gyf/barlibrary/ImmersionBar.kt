// Stand-in for ImmersionBar (com.gyf.barlibrary): not served in the support-library form; it
// collects the status-bar settings of one activity and applies them to its Window on init().
package com.gyf.barlibrary

import android.app.Activity
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import java.util.WeakHashMap

enum class BarHide { FLAG_HIDE_NAVIGATION_BAR }

class ImmersionBar private constructor(private val activity: Activity) {
    private var statusBarColor: Int = 0
    private var darkFont = false
    private var barHide: BarHide? = null

    fun transparentStatusBar(): ImmersionBar = apply { statusBarColor = 0 }

    fun statusBarDarkFont(dark: Boolean): ImmersionBar = apply { darkFont = dark }

    fun statusBarColor(colorRes: Int): ImmersionBar = apply { statusBarColor = ContextCompat.getColor(activity, colorRes) }

    fun hideBar(flag: BarHide): ImmersionBar = apply { barHide = flag }

    /**
     * Only a fixed pixel height grows by the status-bar height here; ImmersionBar also fits views
     * sized wrap_content or match_parent by re-measuring them after layout, which this stub leaves
     * at their own height with only the extra top padding.
     */
    fun titleBar(view: View): ImmersionBar = apply {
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
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        window.decorView.systemUiVisibility = flags
    }

    fun applyTheme(theme: Int): ImmersionBar = statusBarDarkFont(theme != 5)

    private fun statusBarHeight(): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        private const val TITLE_BAR_TAG = 0x7e000001
        private val bars = WeakHashMap<Activity, ImmersionBar>()

        @JvmStatic
        fun with(activity: Activity): ImmersionBar = bars.getOrPut(activity) { ImmersionBar(activity) }

        @JvmStatic
        fun with(fragment: Fragment): ImmersionBar = with(fragment.requireActivity())
    }
}
