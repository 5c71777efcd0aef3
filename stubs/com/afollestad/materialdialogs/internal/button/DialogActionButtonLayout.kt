// Stand-in for material-dialogs 2.x's button row (com.afollestad.materialdialogs.internal.button): not served.
package com.afollestad.materialdialogs.internal.button

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.afollestad.materialdialogs.internal.main.DialogLayout

/** A hidden check box prompt, then the neutral, negative and positive buttons, right-aligned. */
class DialogActionButtonLayout(context: Context, val dialogLayout: DialogLayout) : LinearLayout(context) {
    /** Indexed positive, negative, neutral. */
    val actionButtons: Array<AppCompatButton> = Array(3) { index ->
        AppCompatButton(context).apply {
            visibility = View.GONE
            setOnClickListener { dialogLayout.dialog.onActionButtonClicked(index) }
        }
    }
    val visibleButtons get() = actionButtons.filter { it.visibility == View.VISIBLE }
    val checkBoxPrompt = CheckBox(context).apply { visibility = View.GONE }

    init {
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(checkBoxPrompt, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionButtons[2])
        addView(actionButtons[1])
        addView(actionButtons[0])
    }
}
