/*
 * Click listener that starts image picking through the activity's choosePicHelper.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.EditInfoActivity

class EditInfoPickImageListener(private val activity: EditInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.choosePicHelper.pickImage()
    }

}
