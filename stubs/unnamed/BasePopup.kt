// Stand-in for razerdp's BasePopupWindow, which the app calls BasePopup: not served in the
// support-library form; a full-width android.widget.PopupWindow over the activity, with the content
// view made in the constructor.
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.PopupWindow

abstract class BasePopup(val context: Context) {

    var popupGravity: Int = Gravity.CENTER

    private var autoShowInput: EditText? = null

    private val window: PopupWindow

    init {
        @Suppress("LeakingThis")
        val content = createContentView()
        window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        window.setOnDismissListener { onDismiss() }
    }

    abstract fun createContentView(): View

    fun createPopupById(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, null)

    fun <T : View> findViewById(id: Int): T = window.contentView.findViewById(id)

    fun setAutoShowInputMethod(editText: EditText, autoShow: Boolean) {
        autoShowInput = if (autoShow) editText else null
    }

    fun getTranslateVerticalAnimation(fromY: Float, toY: Float, durationMillis: Int): Animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY).apply { duration = durationMillis.toLong() }

    open fun getEnterAnimation(): Animation? = null

    open fun getExitAnimation(): Animation? = null

    open fun onDismiss() {}

    fun isShowing(): Boolean = window.isShowing

    fun show() {
        val anchor = (context as? Activity)?.window?.decorView ?: return
        show(anchor)
    }

    fun show(anchor: View) {
        if (window.isShowing) return
        autoShowInput?.let {
            window.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            it.requestFocus()
        }
        window.showAtLocation(anchor, popupGravity, 0, 0)
        getEnterAnimation()?.let { window.contentView.startAnimation(it) }
    }

    fun refreshPopup() {
        if (window.isShowing) window.update()
    }

    fun dismiss() {
        if (window.isShowing) window.dismiss()
    }
}
