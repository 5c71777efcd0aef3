/*
 * Forwards a click to the edit_img image view through performClick, so this view triggers whatever
 * click handling edit_img has.
 */
package unnamed

import android.view.View
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.EditInfoActivity

/**
 * 编辑照片点击事件
 */
class EditImageClickListener(
    private val activity: EditInfoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val btnToEdit = activity.findViewById<QMUIRadiusImageView>(R.id.edit_img)
        btnToEdit.performClick()
    }
}
