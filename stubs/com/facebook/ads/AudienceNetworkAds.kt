// Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.ads): there is no ad network here,
// so initialising only logs; no traffic leaves the machine.
package com.facebook.ads

import android.content.Context
import android.util.Log

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
        Log.i("AudienceNetworkAds", "initialize: no ad network on this host, every ad load fails with a network error")
    }
}
