/*
 * Bottom-anchored popup with a text field, a title, and cancel and confirm views. The init block
 * looks the views up by id, wires cancel to dismiss the popup, and wires the field to a watcher
 * that enables or disables confirm. It also asks for the soft keyboard to open automatically.
 * Callers fill the field through setInputText, which also picks the title and shows the popup, and
 * attach their confirm handler with setOnClickListener.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView

import com.elritia.musicoco.R

class BottomInputPopup(context: Context): BasePopup(context) {

    var inputEdit: EditText
    var cancelView: TextView
    var sureView : TextView
    var titleView: TextView

    init {
        inputEdit = findViewById(R.id.input_input)
        cancelView = findViewById(R.id.input_cancel)
        titleView = findViewById(R.id.input_title)
        sureView = findViewById(R.id.input_sure)

        cancelView.setOnClickListener(CancelClickListener(this))
        inputEdit.addTextChangedListener(InputTextWatcher(this))

        setAutoShowInputMethod(inputEdit, true)
        popupGravity = Gravity.BOTTOM
    }

    /**
     * Enter and exit both take 200 ms: in from 1F below to 0F, and back out.
     */
    override fun getEnterAnimation(): Animation {
        return getTranslateVerticalAnimation(1F, 0F, 200)
    }

    override fun getExitAnimation(): Animation {
        return getTranslateVerticalAnimation(0F, 1F, 200)
    }

    /**
     * Reading returns the field's current text. Assigning goes through setInputText, so it also
     * shows the popup. The setter gets a different JVM name so it does not clash with the
     * setInputText method.
     */
    var inputText: String
        get() = inputEdit.text.toString()
        @JvmName("assignInputText") set(text) = setInputText(text)

    fun setInputText(text: String) {
        // Empty text selects one title string and clears the field. Otherwise another title is
        // used and the cursor goes after the last character, e.g. "abc" puts the selection at 3.
        if (isEmpty(text)) {
            titleView.text = context.getString(2131624035)
            inputEdit.setText("")
        }else {
            titleView.text = context.getString(2131624027)
            inputEdit.setText(text)
            inputEdit.setSelection(text.length)
        }
        // Every call ends by showing the popup, so setting the text is also how the popup is
        // opened.
        show()
    }

    override fun createContentView(): View {
        return createPopupById(R.layout.bottom_input_pop)
    }

    /**
     * Only the confirm view gets this listener; cancel keeps the dismiss handler set in init.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener) {
        sureView.setOnClickListener(onClickListener)
    }
}
