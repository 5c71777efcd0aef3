/*
 * Posted by SplashAnimatorListener: starts its title and subtitle animators, then makes the footer
 * image visible.
 */
package unnamed

import android.view.View

class SplashFooterRunnable(val owner: SplashAnimatorListener): Runnable {
    override fun run() {
        owner.titleAnimator.start()
        owner.subtitleAnimator.start()
        owner.footerImage.visibility = View.VISIBLE
    }
}
