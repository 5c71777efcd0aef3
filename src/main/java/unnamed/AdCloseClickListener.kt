package unnamed

import android.view.View

class AdCloseClickListener(private val that: NativeAdController) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Every click hides the ad, whichever view was clicked.
		that.hideAd(true)
	}
}
