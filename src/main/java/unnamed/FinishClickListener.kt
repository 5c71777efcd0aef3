/*
 * Closes the given ColorfulActivity by calling finish when the bound view is clicked.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.ColorfulActivity

class FinishClickListener(val activity: ColorfulActivity): View.OnClickListener {
    override fun onClick(view: View) {
        activity.run {
            finish()
        }
    }
}
