/*
 * Watches the search field: after each edit it shows the clear button only while there is text,
 * then reloads the fragment's song list.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SearchFragment

class SearchTextWatcher(internal val fragment: SearchFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (StringUtils.isEmpty(s.toString())) {
            // Needs the fragment's view; view!! throws once the view is gone.
            fragment.view!!.findViewById<ImageView>(R.id.song_list_top_clear).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<ImageView>(R.id.song_list_top_clear).visibility = View.VISIBLE
        }
        // Runs on every change, clearing included, so the list follows each keystroke.
        fragment.refreshSongList()
    }
}
