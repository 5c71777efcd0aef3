/*
 * One-shot global layout listener: on the first layout pass it unregisters itself, then refreshes
 * the scroll bar of the view, which must be a DialogScrollView.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.afollestad.materialdialogs.internal.main.DialogScrollView

class DialogScrollLayoutListener(private val observer: ViewTreeObserver, private val view: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        observer.removeOnGlobalLayoutListener(this)
        DialogScrollView.invalidateScrollBar(view as DialogScrollView)
    }
}
