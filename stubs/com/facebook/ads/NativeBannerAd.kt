// Stand-in for Facebook Audience Network's NativeBannerAd (com.facebook.ads): loads fail as NativeAdBase says.
package com.facebook.ads

import android.content.Context
import android.view.View

class NativeBannerAd(context: Context, placementId: String) : NativeAdBase(context, placementId) {
    fun registerViewForInteraction(view: View, iconView: MediaView?, clickableViews: List<View>) {}
}
