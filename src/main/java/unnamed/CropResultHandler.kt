/*
 * Handles the Uri of a cropped image by logging it and storing the path that getPathCompat derives
 * from it on the edit screen. It then has Glide load the Uri itself into the edit_img view, with a
 * placeholder shown while loading.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.EditInfoActivity
import com.bumptech.glide.Glide

/**
 * 图片剪切
 */
class CropResultHandler(
    private val activity: EditInfoActivity
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        Log.i("图片裁剪之后：", uri.toString())
        activity.imagePath = getPathCompat(activity, uri)
        Log.i("图片裁剪之后转换：", activity.imagePath.toString())
        val request = Glide.with(activity).load(uri)
        request.placeholder(2131558403)
        request.into(activity.findViewById<QMUIRadiusImageView>(R.id.edit_img))
    }
}
