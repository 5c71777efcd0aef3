/*
 * Runs a pick-then-crop flow for images. pickImage launches the gallery picker with request code
 * 4396, and the host activity must forward its results to onActivityResult. On that code,
 * onActivityResult creates a fresh target file and starts a square UCrop session that writes into
 * it. On UCrop's crop code, it hands that file's Uri to onResult, so both steps must go through
 * the same helper instance.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException

/**
 * 选择图片、裁剪
 */
class ImagePickHelper(val context: Activity) {
    //如果用户进行裁剪，最终裁剪后的文件
    lateinit var mImageFile: File

    fun cropImage(uri: Uri) {
        val uCropOption = UCrop.Options()
        uCropOption.setHideBottomControls(true)
        // The crop output goes to mImageFile, so createImageFile must run first; the 1:1 ratio
        // forces a square crop.
        val uCrop = UCrop.of(uri, Uri.fromFile(mImageFile)).withAspectRatio(1F, 1F).withOptions(uCropOption)
        uCrop.start(context)
    }

    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        context.startActivityForResult(intent, 4396)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onResult: (Uri) -> Unit) {
        // Any result other than RESULT_OK, such as a cancelled pick or crop, returns without
        // calling onResult.
        if(Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            4396 -> {
                createImageFile()
                if(!mImageFile.exists()) {
                    return
                }
                val pickUri = data!!.data
                // When the picker returns no Uri, cropping is skipped.
                pickUri?.let {
                    cropImage(it)
                }
            }
            UCrop.REQUEST_CROP -> {
                val resultUri = Uri.fromFile(mImageFile)
                onResult.invoke(resultUri)
            }
        }
    }

    fun createImageFile() {
        // The name is the current time in milliseconds, so each pick gets a new file in the app's
        // external Pictures directory. A creation failure is only printed, and the exists check in
        // onActivityResult then stops the flow.
        mImageFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg")
        try {
            mImageFile.createNewFile()
        }catch (e: IOException){
            e.printStackTrace()
        }
    }
}
