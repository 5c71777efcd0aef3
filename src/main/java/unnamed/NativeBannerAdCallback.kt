package unnamed

import com.facebook.ads.NativeBannerAd

/**
 * One shared instance serves wherever a NativeBannerAd callback is required.
 */
object NativeBannerAdCallback : (NativeBannerAd) -> Unit {

    override fun invoke(it: NativeBannerAd) {
        // The ad is ignored here.
    }
}
