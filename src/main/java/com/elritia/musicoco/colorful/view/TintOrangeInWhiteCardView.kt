package com.elritia.musicoco.colorful.view

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.bilibili.magicasakura.widgets.Tintable

class TintOrangeInWhiteCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CardView(context, attrs, defStyleAttr), Tintable {

    /**
     * Defaults to false, so tint() leaves the card alone until a caller sets this.
     */
    var isTintable = false

    override fun tint() {
        if (!isTintable) {
            return
        }
        setCardBackgroundColor(App.instance.resolveRawColor(R.color.orange_in_white))
    }
}
