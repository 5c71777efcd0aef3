// Stand-in for MagicaSakura's ThemeUtils (com.bilibili.magicasakura), which the code reaches as ActivityCallbacks:
// applying a theme re-tints the Tintable views of an activity through the App's colour resolver.
package unnamed

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import com.bilibili.magicasakura.widgets.Tintable

/**
 * MagicaSakura's theme utility as the code reaches it: App registers its colour resolver, and
 * register re-tints every Tintable view of an activity through it.
 */
object ActivityCallbacks {

    interface ColorResolver {
        fun resolveColor(context: Context, color: Int): Int
        fun resolveStoredColor(context: Context, color: Int): Int
    }

    interface ActivityLifecycleCallbacks {
        fun onViewCreated(view: View?)
        fun onActivityResumed(activity: Activity?)
    }

    private var resolver: ColorResolver? = null

    fun setColorResolver(resolver: ColorResolver) {
        this.resolver = resolver
    }

    fun resolveColor(context: Context, color: Int): Int = resolver?.resolveColor(context, color) ?: color

    fun resolveStoredColor(context: Context, colorRes: Int): Int =
            resolver?.resolveStoredColor(context, colorRes) ?: ContextCompat.getColor(context, colorRes)

    fun register(activity: Activity?, callbacks: ActivityLifecycleCallbacks? = null) {
        if (activity == null) return
        callbacks?.onActivityResumed(activity)
        refresh(activity.window.decorView, callbacks)
    }

    private fun refresh(view: View, callbacks: ActivityLifecycleCallbacks?) {
        if (view is Tintable) view.tint()
        callbacks?.onViewCreated(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) refresh(view.getChildAt(i), callbacks)
    }
}
