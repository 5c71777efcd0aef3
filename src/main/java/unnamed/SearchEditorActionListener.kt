/*
 * Reacts to the search key by hiding the soft keyboard of the fragment's activity.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.elritia.musicoco.main.fragment.SearchFragment

/**
 * 监听键盘上的搜索键
 */

class SearchEditorActionListener(internal val fragment: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(fragment.activity)
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false
    }
}
