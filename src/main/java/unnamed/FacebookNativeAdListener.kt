/*
 * Passes Facebook native ad results to the controller. A load sets state 1 and records the time,
 * and an error sets state -1. The other callbacks only log.
 */
package unnamed

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class FacebookNativeAdListener(val controller: NativeAdController) : NativeAdListener {
	override fun onAdClicked(ad: Ad) {
		Log.i("FaceBookADHelper", "Native ad clicked!")
	}
	
	override fun onAdLoaded(ad: Ad) {
		controller.setLoadState(1)
		controller.setLoadTime(System.currentTimeMillis())
		Log.i("FaceBookADHelper", "Native ad is loaded and ready to be displayed!")
		// If the controller is already marked as showing, the new ad is shown at once.
		if (controller.isShowing) controller.showAd()
	}
	
	override fun onError(ad: Ad?, adError: AdError) {
		controller.setLoadState(-1)
		Log.e("FaceBookADHelper", "Native ad failed to load: ${adError.errorMessage}")
	}
	
	override fun onLoggingImpression(ad: Ad) {
		Log.i("FaceBookADHelper", "Native ad impression logged!")
	}
	
	override fun onMediaDownloaded(ad: Ad) {
		Log.e("FaceBookADHelper", "Native ad finished downloading all assets.")
	}
}
