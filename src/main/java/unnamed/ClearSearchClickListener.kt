/*
 * Empties the search fragment's top edit box on click, looking the box up in the fragment's view
 * on each click.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.R
import com.elritia.musicoco.colorful.view.TintHintEditText
import com.elritia.musicoco.main.fragment.SearchFragment

class ClearSearchClickListener(private val fragment: SearchFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    this.fragment.requireView().findViewById<TintHintEditText>(
      R.id.song_list_top_edit).setText("")
  }
}
