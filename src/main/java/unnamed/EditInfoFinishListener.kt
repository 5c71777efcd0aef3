/*
 * Click listener that only closes the EditInfoActivity it was given.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.EditInfoActivity

class EditInfoFinishListener(private val activity: EditInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
