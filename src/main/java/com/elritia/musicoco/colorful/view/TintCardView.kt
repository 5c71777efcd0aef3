/*
 * A card view that repaints its background with the colour resolved for the current theme each
 * time the tinting framework calls tint().
 */
package com.elritia.musicoco.colorful.view

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.bilibili.magicasakura.widgets.Tintable

class TintCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CardView(context, attrs, defStyleAttr), Tintable {

    override fun tint() {
        // The card behind the tabs takes the theme's background colour.
        setCardBackgroundColor(App.instance.resolveRawColor(R.color.white_black))
    }
}
