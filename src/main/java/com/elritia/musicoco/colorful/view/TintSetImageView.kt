/*
 * Image view whose tinting is opt-in. tint() returns at once and does nothing until tintable is
 * set to true.
 */
package com.elritia.musicoco.colorful.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.bilibili.magicasakura.widgets.TintImageView

class TintSetImageView : TintImageView {

    /**
     * Starts false, so tint requests are ignored until a caller sets this field.
     */
    var tintable = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun tintForce() {

    }

    override fun tint() {
        if (!tintable) {
            return
        }

        Log.i("tint()", "TintSetImageView")
        super.tint()

    }

}
