// Stand-in for material-dialogs 2.x (com.afollestad.materialdialogs): the served 2.x/3.x builds are
// AndroidX. A dialog window with a title, a scrolling message and up to three text buttons whose
// callbacks run on click before the dialog closes.
package com.afollestad.materialdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.internal.main.DialogScrollView

class MaterialDialog(val windowContext: Context) : Dialog(windowContext) {
    val dialogContext: Context get() = windowContext
    val rootLayout = DialogLayout(windowContext, this)
    var contentLayout: LinearLayout? = rootLayout.contentView
    var scrollView: DialogScrollView? = null
    var messageView: TextView? = null
    var titleTypeface: Typeface? = null
    var bodyTypeface: Typeface? = null
    var buttonTypeface: Typeface? = null
    var messageTypeface: Typeface? = null
    val config = HashMap<String, Any>()
    val showListeners = ArrayList<(MaterialDialog) -> Unit>()
    /**
     * With no neutralButton here, the third slot stays null, so the neutral button only closes the
     * dialog.
     */
    private val callbacks = arrayOfNulls<((MaterialDialog) -> Unit)?>(3)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootLayout)
        setOnShowListener { showListeners.forEach { it(this) } }
    }

    fun getRecyclerView(): DialogRecyclerView? =
            (0 until rootLayout.contentView.childCount).map { rootLayout.contentView.getChildAt(it) }
                    .firstOrNull { it is DialogRecyclerView } as DialogRecyclerView?

    fun title(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        rootLayout.titleLayout.setText(text ?: res?.let { windowContext.getText(it) })
        titleTypeface?.let { rootLayout.titleLayout.titleView.typeface = it }
        return this
    }

    fun message(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        val view = messageView ?: TextView(windowContext).also {
            val padding = (24 * windowContext.resources.displayMetrics.density).toInt()
            it.setPadding(padding, padding / 2, padding, padding / 2)
            messageView = it
            contentLayout!!.addView(it)
        }
        messageTypeface?.let { view.typeface = it }
        view.text = text ?: res?.let { windowContext.getText(it) }
        return this
    }

    fun positiveButton(res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null) =
            button(0, res, text, click)

    fun negativeButton(res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null) =
            button(1, res, text, click)

    private fun button(index: Int, res: Int?, text: CharSequence?, click: ((MaterialDialog) -> Unit)?): MaterialDialog {
        val button = rootLayout.buttonsLayout.actionButtons[index]
        button.text = text ?: res?.let { windowContext.getText(it) }
        buttonTypeface?.let { button.typeface = it }
        button.visibility = android.view.View.VISIBLE
        callbacks[index] = click
        return this
    }

    /** A button (0 positive, 1 negative, 2 neutral) was clicked: its callback runs, then the dialog closes. */
    fun onActionButtonClicked(index: Int) {
        // The dialog closes after every button click in this stub, while the library lets
        // noAutoDismiss() keep it open.
        callbacks[index]?.invoke(this)
        dismiss()
    }

    fun cancelOnTouchOutside(cancelable: Boolean): MaterialDialog {
        setCanceledOnTouchOutside(cancelable)
        return this
    }

    override fun setTitle(titleId: Int) {
        title(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        title(text = title)
    }
}
