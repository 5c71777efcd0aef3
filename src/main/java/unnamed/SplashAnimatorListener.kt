/*
 * Drives the splash sequence from one animator's events: its start schedules the footer step, and
 * its end hands off to SplashStartRunnable on the UI thread.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.widget.ImageView
import com.elritia.musicoco.main.SplashActivity

class SplashAnimatorListener(
        val activity: SplashActivity,
        val titleAnimator: ObjectAnimator,
        val subtitleAnimator: ObjectAnimator,
        val footerImage: ImageView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // nothing to do
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.runOnUiThread (SplashStartRunnable(this))
    }

    override fun onAnimationCancel(animation: Animator) {
        // nothing to do
    }

    override fun onAnimationStart(animation: Animator) {
        // Half a second after start, SplashFooterRunnable starts the title and subtitle animators
        // and shows the footer image.
        activity.window.decorView.postDelayed(SplashFooterRunnable(this), 500)
    }
}
