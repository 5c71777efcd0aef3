/*
 * Passes the ad SDK's native ad callbacks to two replaceable lambdas, loadedHandler and
 * errorHandler. The other callbacks do nothing.
 */
package unnamed

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd

class NativeAdListenerImpl : NativeAdListener {

    var loadedHandler: (NativeBannerAd) -> Unit = IgnoreNativeBannerAd
    var errorHandler : (String) -> Unit = IgnoreString

    override fun onAdLoaded(ad: Ad) {
        // The cast throws if the loaded ad is not a NativeBannerAd.
        loadedHandler.invoke(ad as NativeBannerAd)
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        // A null error gives an empty message.
        errorHandler.invoke(adError?.errorMessage ?: "")
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
