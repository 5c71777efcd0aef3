/*
 * Starts a three-stage press animation (view_down, view_up, view_up_1) on the touched view when
 * the finger lifts; each stage's end listener starts the next.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App

class ViewPressTouchListener: View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val holder = AnimationHolder<Animation>()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
                holder.value = AnimationUtils.loadAnimation(App.instance(), R.anim.view_down)
                holder.value.setAnimationListener(ViewDownAnimationEndListener(holder, v))
                v.startAnimation(holder.value)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false
    }
}
