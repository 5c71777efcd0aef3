/*
 * A pager title that reports each selection to an optional listener and, on each theme change,
 * maps the adapter's original colours through the theme and reapplies the one for its selection
 * state.
 */
package com.elritia.musicoco.colorful.view

import android.content.Context
import com.elritia.musicoco.app.App
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.bilibili.magicasakura.widgets.Tintable

class TintColorTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context), Tintable {

    interface OnSelectedListener {
        fun selected(index: Int)
    }

    var listener: OnSelectedListener? = null

    // The colours the adapter set, kept so every theme maps them afresh.
    private var baseNormalColor: Int? = null
    private var baseSelectedColor: Int? = null

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        listener?.selected(index)
    }

    override fun tint() {
        // On the first call the current colours are still the adapter's, so they are saved here;
        // later calls start from the saved base instead of re-mapping a colour that is already
        // themed.
        val normal = baseNormalColor ?: normalColor.also { baseNormalColor = it }
        val selected = baseSelectedColor ?: selectedColor.also { baseSelectedColor = it }
        normalColor = App.instance.resolveThemeColor(normal)
        selectedColor = App.instance.resolveThemeColor(selected)
        setTextColor(if (isSelected) selectedColor else normalColor)
    }
}
