/*
 * Final stage of the press animation: after view_up ends, it plays view_up_1 on the same view with
 * a 100 ms duration through the shared holder.
 */
package unnamed

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App

class ViewUpAnimationEndListener(val parent: ViewDownAnimationEndListener) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
        // nothing to do
    }

    override fun onAnimationEnd(animation: Animation?) {
        parent.holder.value = AnimationUtils.loadAnimation(App.instance(), R.anim.view_up_1)
        // Clearing the listener ends the chain here, so the end of view_up_1 starts nothing
        // further.
        parent.holder.value.setAnimationListener(null)
        parent.holder.value.duration = 100
        parent.view.startAnimation(parent.holder.value)
    }

    override fun onAnimationStart(animation: Animation?) {
        // nothing to do
    }
}
