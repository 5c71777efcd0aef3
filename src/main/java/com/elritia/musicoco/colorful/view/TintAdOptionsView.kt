/*
 * Ad choices icon view that, when the tinting library calls tint(), recolors its icon to the
 * active theme's version of black_in_white through App's resource-id resolver.
 */
package com.elritia.musicoco.colorful.view

import android.content.Context
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.bilibili.magicasakura.widgets.Tintable

class TintAdOptionsView(context: Context, nativeAdBase: NativeAdBase, nativeAdLayout: NativeAdLayout?, orientation: AdOptionsView.Orientation, iconSize: Int) : AdOptionsView(context, nativeAdBase, nativeAdLayout, orientation, iconSize), Tintable {
    override fun tint() {
        setIconColor(App.instance.resolveRawColor(R.color.black_in_white))
    }
}
