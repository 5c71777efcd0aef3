/*
 * Second stage of the press animation: when view_down ends, it loads view_up into the shared
 * holder and starts it on the same view.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App

class ViewDownAnimationEndListener(val holder: AnimationHolder<Animation>, val view: View) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
        // nothing to do
    }

    override fun onAnimationEnd(animation: Animation?) {
        holder.value = AnimationUtils.loadAnimation(App.instance(), R.anim.view_up)
        // Passing itself lets ViewUpAnimationEndListener reach the same holder and view for the
        // final stage.
        holder.value.setAnimationListener(ViewUpAnimationEndListener(this))
        view.startAnimation(holder.value)
    }

    override fun onAnimationStart(animation: Animation?) {
        // nothing to do
    }
}
