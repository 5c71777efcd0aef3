/*
 * Dismisses the given input popup when its cancel view is clicked.
 */
package unnamed

import android.view.View

class CancelClickListener(val inputPopup: BottomInputPopup): View.OnClickListener {
    override fun onClick(view: View?) {
        inputPopup.dismiss()
    }
}
