// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads): there is no ad network here, so
// every load answers the ad's listener, on the main thread, with a network error; no ad ever loads or shows.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

abstract class NativeAdBase(val context: Context, val placementId: String) : Ad {
    enum class MediaCacheFlag { ALL }

    private var listener: NativeAdListener? = null
    private var destroyed = false

    val isAdLoaded: Boolean get() = false
    val isAdInvalidated: Boolean get() = destroyed
    val advertiserName: String? get() = null
    val adCallToAction: String? get() = null
    val adSocialContext: String? get() = null
    val adBodyText: String? get() = null
    val sponsoredTranslation: String? get() = null

    fun hasCallToAction() = false

    fun setAdListener(listener: NativeAdListener?) {
        this.listener = listener
    }

    override fun loadAd() = loadAd(MediaCacheFlag.ALL)

    fun loadAd(flag: MediaCacheFlag) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) listener?.onError(this, AdError.NETWORK_ERROR)
        }
    }

    override fun destroy() {
        destroyed = true
        listener = null
    }

    fun unregisterView() {}

    fun setOnTouchListener(listener: View.OnTouchListener?) {}
}
