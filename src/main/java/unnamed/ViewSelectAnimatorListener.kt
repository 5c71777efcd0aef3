/*
 * Animator listener that works only on end. It clears the selected state of both the group and the
 * view, and fades the group back to full opacity over 100 ms.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class ViewSelectAnimatorListener(val group: ViewGroup, val view: View): Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {

    }

    override fun onAnimationEnd(p0: Animator?) {
        group.isSelected = false
        view.isSelected = false
        group.animate().alpha(1F).setDuration(100).start()
        group.animate().setListener(null)
    }

    override fun onAnimationCancel(p0: Animator?) {

    }

    override fun onAnimationStart(p0: Animator?) {

    }
}
