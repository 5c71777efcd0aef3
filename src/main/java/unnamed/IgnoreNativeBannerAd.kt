package unnamed

import com.facebook.ads.NativeBannerAd

/**
 * A callback that ignores the result and does nothing.
 *
 */
object IgnoreNativeBannerAd : (NativeBannerAd) -> Unit {
    val instance get() = this

    /**
     * Stateless object, so one instance serves every caller.
     */
    override fun invoke(result: NativeBannerAd) = Unit
}
