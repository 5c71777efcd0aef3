/*
 * Starts the Audience Network ads SDK with a context, after first switching its integration-error
 * reporting to callback mode.
 */
package unnamed

import android.content.Context
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds

object AdsInitializer {
    val instance get() = this

    fun initAds(context: Context) {
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE)
        AudienceNetworkAds.initialize(context)
    }
}
