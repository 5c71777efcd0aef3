/*
 * Edit text that runs the library's normal tint and then recolors its hint text with the active
 * theme's half_black_in_white. The hint color is set after super.tint(), so it is the last value
 * applied.
 */
package com.elritia.musicoco.colorful.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.bilibili.magicasakura.widgets.TintEditText
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App

class TintHintEditText : TintEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun tint() {
        super.tint()

        Log.i("tint()", "TintHintEditText")
        setHintTextColor(App.instance.resolveRawColor(R.color.half_black_in_white))
    }

}
