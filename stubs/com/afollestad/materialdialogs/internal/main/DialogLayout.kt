// Stand-in for material-dialogs 2.x's dialog views (com.afollestad.materialdialogs.internal.main): not served.
package com.afollestad.materialdialogs.internal.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

/** Title, scrolling content and buttons, one under the other, at most maxHeight tall. */
class DialogLayout(context: Context, val dialog: MaterialDialog) : LinearLayout(context) {
    private val unit = context.resources.displayMetrics.density
    val frameMarginVerticalLess = (12 * unit).toInt()
    var maxHeight = 0
    val titleLayout = DialogTitleLayout(context)
    val contentView = LinearLayout(context)
    val buttonsLayout = DialogActionButtonLayout(context, this)
    val promptCheckBox: CheckBox get() = buttonsLayout.checkBoxPrompt

    init {
        orientation = VERTICAL
        contentView.orientation = VERTICAL
        addView(titleLayout)
        addView(DialogScrollView(context).also { it.setRootView(this); it.addView(contentView) },
                LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(buttonsLayout)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val limit = maxHeight > 0 && (height == 0 || height > maxHeight)
        super.onMeasure(widthMeasureSpec,
                if (limit) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}

class DialogTitleLayout(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)

    init {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, 0)
        titleView.textSize = 20f
        addView(titleView)
        visibility = View.GONE
    }

    fun setText(text: CharSequence?) {
        titleView.text = text
        // This stub has no icon view, so the title row hides whenever the text is empty, while in
        // the library an icon also keeps the row shown.
        visibility = if (shouldNotBeVisible()) View.GONE else View.VISIBLE
    }

    /** True when there is no title to show. */
    fun shouldNotBeVisible(): Boolean = titleView.text.isNullOrEmpty()
}

/** The scrolling part of the dialog; it shows a scroll bar only when its content overflows. */
class DialogScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    var dialogRoot: DialogLayout? = null
        private set

    fun setRootView(root: DialogLayout) {
        dialogRoot = root
    }

    companion object {
        /** Re-checks after layout whether the content scrolls. */
        @JvmStatic
        fun invalidateScrollBar(view: DialogScrollView) {
            view.isVerticalScrollBarEnabled = view.canScrollVertically(1) || view.canScrollVertically(-1)
        }
    }
}
