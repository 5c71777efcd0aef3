/*
 * Slides a view down out of sight, or up into place, over 500 ms while fading its alpha. Each
 * function returns at once if the view already has the target visibility. Visibility is set right
 * after the animations start, not when they end. A distance of 2.0 RELATIVE_TO_SELF is twice the
 * view's height, so a 100 px view travels 200 px.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

fun hideWithSlide(view: View) {
    if (view.visibility == View.GONE) {
        return
    }
    TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0.0f,
        Animation.RELATIVE_TO_SELF,
        0.0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        2.0f
    ).apply {
        //动画持续时间（单位：毫秒）
        duration = 500
        view.startAnimation(this)
        view.animate().setDuration(500).alpha(0f)
        view.visibility = View.GONE
    }
}

fun showWithSlide(view: View) {
    if (view.visibility == View.VISIBLE) {
        return
    }
    TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0.0f,
        Animation.RELATIVE_TO_SELF,
        0.0f,
        Animation.RELATIVE_TO_SELF,
        2.0f,
        Animation.RELATIVE_TO_SELF,
        0.0f
    ).apply {
        //动画持续时间（单位：毫秒）
        duration = 500
        view.startAnimation(this)
        view.animate().setDuration(500).alpha(1.0f)
        view.visibility = View.VISIBLE
    }
}
