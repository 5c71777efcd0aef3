// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): Play services cannot run here and there
// is no ad network, so initialising only logs and the rewarded video ad never loads.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.reward.RewardedVideoAd

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, appId: String) {
        Log.i("MobileAds", "initialize: no ad network on this host, every ad load fails with a network error")
    }

    @JvmStatic
    fun getRewardedVideoAdInstance(context: Context) = RewardedVideoAd()
}
