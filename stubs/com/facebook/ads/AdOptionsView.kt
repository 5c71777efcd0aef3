// Stand-in for Facebook Audience Network's AdOptionsView (com.facebook.ads): a plain horizontal LinearLayout (the
// SDK's "AdChoices" icon has nothing to show here, so setting its colour changes nothing).
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class AdOptionsView : LinearLayout {
    enum class Orientation { HORIZONTAL }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, nativeAd: NativeAdBase, layout: NativeAdLayout?) : super(context)

    constructor(context: Context, nativeAd: NativeAdBase, layout: NativeAdLayout?, orientation: Orientation, iconSizeDp: Int) :
        super(context)

    fun setIconColor(color: Int) {}
}
