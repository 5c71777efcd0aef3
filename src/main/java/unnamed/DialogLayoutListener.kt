/*
 * One-shot global layout listener: after the next layout pass it unregisters itself, then
 * refreshes the scroll bar of the given DialogRecyclerView.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

class DialogLayoutListener(
    val observer: ViewTreeObserver,
    val view: View
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first keeps later layout passes from repeating the refresh.
        observer.removeOnGlobalLayoutListener(this)
        // The cast throws ClassCastException if the view is not a DialogRecyclerView.
        DialogRecyclerView.invalidateScrollBar(view as DialogRecyclerView)
    }
}
