// Stand-in for Google Mobile Ads' RewardedVideoAd (com.google.android.gms.ads.reward): there is no ad network
// here, so every load answers the listener, on the main thread, with a network error (never "no fill"); no ad
// shows and no reward is granted.
package com.google.android.gms.ads.reward

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest

class RewardedVideoAd internal constructor() {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null
    private var destroyed = false

    fun loadAd(adUnitId: String, request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) rewardedVideoAdListener?.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)
        }
    }

    fun show() {}

    fun pause(context: Context) {}

    fun resume(context: Context) {}

    fun destroy(context: Context) {
        destroyed = true
        rewardedVideoAdListener = null
    }
}
