/*
 * Keeps the popup's confirm view in step with the field; only afterTextChanged does any work.
 */
package unnamed

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框监听
 *
 * 根据输入框的输入内容 决定确定按钮是否可用，以及显示可用、不可用状态
 */
class InputTextWatcher(val inputPopup: BottomInputPopup): TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Non-empty text enables confirm with black text. Empty text disables it and uses a
        // resource color instead.
        val enable = !isEmpty(s.toString())
        inputPopup.sureView.isEnabled = enable
        inputPopup.sureView.setTextColor(if(enable) Color.BLACK else inputPopup.context.resources.getColor(2131034490))
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
