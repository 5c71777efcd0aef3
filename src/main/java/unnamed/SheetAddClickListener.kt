package unnamed

import android.view.View

class SheetAddClickListener(internal val popup: SheetPopupWindow) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Built on the first click and reused afterwards; every click clears its input.
		if (popup.searchView == null) {
			val context = popup.context
			popup.searchView = BottomInputPopup(context)
			popup.searchView?.setOnClickListener(CreateSheetClickListener(this))
		}
		popup.searchView?.setInputText("")
	}
}
