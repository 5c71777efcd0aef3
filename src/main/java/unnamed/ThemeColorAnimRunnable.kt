/*
 * Shows the large preview for themeIndex, sliding it into place while fading it to full opacity.
 */
package unnamed

import android.util.Log
import android.widget.ImageView
import com.elritia.musicoco.R

class ThemeColorAnimRunnable(
        val host: ThemeItemClickListener,
        val themeIndex: Int,
        val pivot: Int
) : Runnable {
    override fun run() {
        Log.i("big_color_theme", "执行完毕")
        // mipmap resource ids of the large theme previews
        host.activity.findViewById<ImageView>(R.id.big_color_theme).let {
            // Indices 0 to 4 each pick a resource id; any other index falls back to index 0's id.
            when (themeIndex) {
                0 -> 2131558472
                1 -> 2131558469
                2 -> 2131558470
                3 -> 2131558471
                4 -> 2131558473
                else -> 2131558472
            }
        }.let { host.activity.findViewById<ImageView>(R.id.big_color_theme).setImageResource(it) }
        host.activity.findViewById<ImageView>(R.id.big_color_theme).let {
            // Starts one view width off its place, to the left when themeIndex <= pivot and to the
            // right otherwise; e.g. width 400, index 1, pivot 3 gives -400, animated back to 0.
            it.translationX = host.activity.findViewById<ImageView>(R.id.big_color_theme).width.toFloat() * if (themeIndex <= pivot) -1 else 1
            it.animate().translationX(0F).alpha(1F).start()
        }
    }
}
