/*
 * When a theme color is tapped, fades the large theme preview while sliding it one width to the
 * left if the new position is after the current one, or to the right otherwise.
 * ThemeColorAnimRunnable gets the new and old positions to run when the animation ends.
 * colorIndex, the adapter selection and the selection display update at once, not after the
 * animation.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R
import com.elritia.musicoco.main.ColorfulActivity

class ThemeItemClickListener(val activity: ColorfulActivity): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Captured before colorIndex is overwritten below, so the slide direction and the end
        // action use the old index.
        val currentIndex = activity.colorIndex
        with (activity) {
            findViewById<ImageView>(R.id.big_color_theme)
                    .run {
                        animate()
                                .translationXBy(findViewById<ImageView>(R.id.big_color_theme).width.toFloat() * if (position > currentIndex) -1 else 1)
                                .alpha(0f)
                                .setDuration(300)
                                .withEndAction(ThemeColorAnimRunnable(this@ThemeItemClickListener, position, currentIndex))
                                .start()
                    }
            colorIndex = position
            colorfulAdapter.select(position)
            colorfulAdapter.notifyDataSetChanged()
            refreshSelection(fromOthers = true)
        }
    }
}
