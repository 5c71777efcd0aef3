// Stand-in for Facebook Audience Network's AdIconView (com.facebook.ads): a MediaView for the ad's icon.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet

class AdIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MediaView(context, attrs, defStyleAttr)
