/*
 * Builds the bottom input popup on the first click and wires it to create a sheet. Each click
 * clears its text.
 */
package unnamed

import android.view.View

class SheetAddClickListener(internal val popup: SheetPopupWindow) : View.OnClickListener {
	override fun onClick(view: View?) {
		if (popup.inputPopup == null) {
			val context = popup.context
			popup.inputPopup = BottomInputPopup(context)
			popup.inputPopup?.setOnClickListener(CreateSheetClickListener(this))
		}
		popup.inputPopup?.setInputText("")
	}
}
