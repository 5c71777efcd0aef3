// Stand-in for Facebook Audience Network's NativeAd (com.facebook.ads): loads fail as NativeAdBase says.
package com.facebook.ads

import android.content.Context
import android.view.View

class NativeAd(context: Context, placementId: String) : NativeAdBase(context, placementId) {
    fun registerViewForInteraction(view: View, mediaView: MediaView?, adIconView: AdIconView?, clickableViews: List<View>) {}
}
