// Stand-in for MagicaSakura's widgets (com.bilibili.magicasakura.widgets): not served in any form.
// Each view keeps the colours its layout gave it and, on tint(), shows them as the app's colour
// resolver maps them for the current theme.
package com.bilibili.magicasakura.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import unnamed.ActivityCallbacks

interface Tintable {
    fun tint()
}

internal class TintColors(view: View) {
    private val text = (view as? TextView)?.textColors
    private val hint = (view as? TextView)?.hintTextColors
    private val button = (view as? CompoundButton)?.buttonTintList
    private val image = (view as? ImageView)?.imageTintList
    /**
     * Only a plain ColorDrawable background is remembered and re-coloured in this stub, and any
     * other background keeps its look, unlike MagicaSakura, which tints background drawables too.
     */
    private val background = (view.background as? ColorDrawable)?.color
    var imageRes = 0

    fun apply(view: View) {
        val context = view.context
        if (view is TextView) {
            text?.let { view.setTextColor(map(context, it)) }
            hint?.let { view.setHintTextColor(map(context, it)) }
        }
        if (view is CompoundButton) button?.let { view.buttonTintList = map(context, it) }
        if (view is ImageView) {
            if (imageRes != 0) view.imageTintList = ColorStateList.valueOf(ActivityCallbacks.resolveStoredColor(context, imageRes))
            else image?.let { view.imageTintList = map(context, it) }
        }
        background?.let { view.setBackgroundColor(ActivityCallbacks.resolveColor(context, it)) }
    }

    private fun map(context: Context, colors: ColorStateList): ColorStateList {
        val checked = intArrayOf(android.R.attr.state_checked)
        val checkedColor = colors.getColorForState(checked, colors.defaultColor)
        val themedChecked = ActivityCallbacks.resolveColor(context, checkedColor)
        val themedDefault = ActivityCallbacks.resolveColor(context, colors.defaultColor)
        if (themedChecked == checkedColor && themedDefault == colors.defaultColor) return colors
        // Only the checked and default colours survive here, and pressed, disabled and other
        // states are dropped, while MagicaSakura rebuilds the whole colour list from its resource.
        return ColorStateList(arrayOf(checked, intArrayOf()), intArrayOf(themedChecked, themedDefault))
    }
}

open class TintTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs), Tintable {
    private val colors = TintColors(this)

    init { tint() }

    override fun tint() = colors.apply(this)
}

open class TintEditText : EditText, Tintable {
    private val colors = TintColors(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init { tint() }

    override fun tint() = colors.apply(this)
}

open class TintRadioButton(context: Context, attrs: AttributeSet?) : RadioButton(context, attrs), Tintable {
    private val colors = TintColors(this)

    init { tint() }

    override fun tint() = colors.apply(this)
}

open class TintImageView : ImageView, Tintable {
    private val colors = TintColors(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init { tint() }

    /** Tints the image with a colour resource, re-resolved for the theme on every tint(). */
    fun setImageTintList(resId: Int) {
        colors.imageRes = resId
        tint()
    }

    override fun tint() = colors.apply(this)
}

open class TintConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Tintable {
    private val colors = TintColors(this)

    init { tint() }

    override fun tint() = colors.apply(this)
}
