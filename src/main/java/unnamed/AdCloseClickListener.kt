/*
 * Hides the native ad on any click, passing true to hideAd.
 */
package unnamed

import android.view.View

class AdCloseClickListener(private val controller: NativeAdController) : View.OnClickListener {
	override fun onClick(view: View?) {
		controller.hideAd(true)
	}
}
