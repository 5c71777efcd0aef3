/*
 * Widens the narrower of two layouts in the activity to the other's width so both match. Widths
 * read 0 before layout, so this only has an effect once both views are measured.
 */
package unnamed

import android.support.constraint.ConstraintLayout
import com.elritia.musicoco.R
import com.elritia.musicoco.main.ColorfulActivity

class OpenButtonsWidthRunnable(private val activity: ColorfulActivity) : Runnable {
    override fun run() {
        val freeWidth = activity.findViewById<ConstraintLayout>(R.id.open_free_ly).width
        val moneyWidth = activity.findViewById<ConstraintLayout>(R.id.open_money_ly).width
        // E.g. 300 against 240 sets the money layout to 300; equal widths take the else branch and
        // change nothing.
        if (freeWidth > moneyWidth) {
            activity.findViewById<ConstraintLayout>(R.id.open_money_ly).let {
                it.layoutParams = activity.findViewById<ConstraintLayout>(R.id.open_money_ly).layoutParams.apply {
                    width = freeWidth
                }
            }
        } else {
            activity.findViewById<ConstraintLayout>(R.id.open_free_ly).let {
                it.layoutParams = activity.findViewById<ConstraintLayout>(R.id.open_free_ly).layoutParams.apply {
                    width = moneyWidth
                }
            }
        }
    }
}
