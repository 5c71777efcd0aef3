package unnamed

import android.view.View

object SlideAnimations {
    fun hideWithSlide(view: View) = unnamed.hideWithSlide(view)

    fun showWithSlide(view: View) = unnamed.showWithSlide(view)
}
