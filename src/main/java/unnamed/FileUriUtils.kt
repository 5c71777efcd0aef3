/*
 * Turns files into URIs for sharing, and turns picked URIs back into file paths. getShareUri uses
 * a plain file URI below Android 7.0 and a FileProvider URI from 7.0 on, swapping in a MediaStore
 * audio URI when the provider reports an audio type. getPathCompat and getRealPathFromUri branch
 * on the document authority or the scheme and query the _data column. Google Photos provider
 * images have no path, so getPathFromPhotoStream copies them into the gallery and returns that
 * entry's URI.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.util.Log
import com.elritia.musicoco.app.App
import com.yalantis.ucrop.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

fun getMediaStoreUri(context: Context, file: File): Uri? {
    val path = file.absolutePath
    val where = MediaStore.Audio.Media.DATA + "=? "
    val selectionArgs = arrayOf(path)
    val cursor = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Audio.Media._ID), where, selectionArgs, null
    )
    val uri = if (cursor != null && cursor.moveToFirst()) {
        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        Uri.withAppendedPath(
            Uri.parse("content://media/external/audio/media"),
            "" + id
        )
    } else if (file.exists()) {
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DATA, path)
        context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
    } else {
        null
    }
    cursor?.close()
    return uri
}

/**
 * 将文件转成uri，用于分享
 */
fun getShareUri(context: Context, file: File): Uri? {
    // Below Android 7.0 (N) the raw file URI is returned. From N on, the file goes through the
    // FileProvider registered as packageName + ".provider". If the resolver reports no MIME type,
    // that URI is returned unchanged.
    var uri: Uri?
    //app在Android 7.0上的文件访问权限控制
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        uri = Uri.fromFile(file)
    } else {
        //把文件转成content类型的文件
        uri = FileProvider.getUriForFile(
            context,
            App.instance().packageName + ".provider",
            file
        )

        val contentResolver = context.contentResolver
        var type: String?
        if (uri!=null && !TextUtils.isEmpty(uri.toString())) {
            type = contentResolver.getType(uri)
            if (type == null || type.isBlank() ) {
                Log.i(
                    "分享异常",
                    type.toString()
                )
                return uri
            }


            // For a type such as "audio/mpeg" the result is getMediaStoreUri's URI, which is null
            // when the file is neither indexed nor present.
            if (type.startsWith("audio/")) {
                //音频文件改用媒体库中的uri
                uri = getMediaStoreUri(context, file)
                return uri
            }
        }

    }
    return uri
}


/**
 * 根据不同方式选择图片后，获取图片的真实路径
 *
 * @param context
 * @param contentUri
 * @return String
 */

@SuppressLint("NewApi")
fun getRealPathFromUri(context: Context, contentUri: Uri): String? {

    /**
     * 在API大于19以后，返回的uri可能是document类型
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && DocumentsContract.isDocumentUri(context, contentUri)
    ) {

        if (isExternalStorageDocument(contentUri)) {
            //从分割线的前面开始
            val docId = DocumentsContract.getDocumentId(contentUri)
            // A document id like "primary:Music/a.mp3" splits into ["primary", "Music/a.mp3"] and
            // becomes the external storage root plus "/Music/a.mp3". Ids from other volumes fall
            // through to the final null.
            val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            if ("primary".equals(split[0], ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if (isDownloadsDocument(contentUri)) {
            //这个方法是对于要加载downloads目录下的文件路径时，获取真实路径
            val id = DocumentsContract.getDocumentId(contentUri)
            // Newer providers hand out "raw:" followed by the file path itself
            if (id.startsWith("raw:")) return id.substring(4)
            //根据uri解析出对应id，并将id拼接成uri
            val contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
            )
            //根据拼接出来的新的uri获取到准确的路径
            return FileUtils.getDataColumn(context, contentUri, null, null)
        } else if (isMediaDocument(contentUri)) {
            val docId = DocumentsContract.getDocumentId(contentUri)
            // A media document id like "audio:1234" gives type "audio" and row id "1234", matched
            // as _id in the Audio table. Other types leave contentUri null for that query.
            val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            //令selectionArg=“_id=？”
            //selectionArgs为占位符替换的值
            return FileUtils.getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
        }
    } else {
        // Non-document URIs must carry a scheme; the !! throws a NullPointerException when it is
        // missing.
        val scheme = contentUri.scheme!!

        if (scheme.equals("content", ignoreCase = true)) {
            // Google Photos content URIs are answered with their last path segment, without any
            // query.
            return if (isGooglePhotosContent(contentUri)) {
                contentUri.lastPathSegment
            } else if (isGooglePhotosProvider(contentUri)) {
                //对于文件管理，图库等数据
                getPathFromPhotoStream(context, contentUri)
            } else {
                getDataColumnPath(context, contentUri)
            }
        } else if (scheme.equals("file", ignoreCase = true)) {
            return contentUri.path!!
        }
    }

    // Reached for document URIs of other authorities, for non-primary storage volumes and for
    // schemes other than content and file.
    return null
}

/**
 * 根据不同的类型获取uri路径
 *
 * @param context
 * @param uri
 * @return
 */
fun getPathCompat(context: Context, uri: Uri): String? {
    // Document URIs arrived with KitKat, so older versions go straight to the _data column query.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        getRealPathFromUri(context, uri)
    } else {
        getDataColumnPath(context, uri)
    }
}


private fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is DownloadsProvider.
 */
private fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is MediaProvider.
 */
private fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is Google Photos.
 */
private fun isGooglePhotosContent(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is Google Photos.
 */
private fun isGooglePhotosProvider(uri: Uri): Boolean {
    return "com.google.android.apps.photos.contentprovider" == uri.authority
}

/**
 * Decodes the image behind the URI and re-saves it to the gallery, returning the new gallery URI
 * as a string, not a file path. Returns null when the URI has no authority, decoding fails or the
 * file is not found. Any opened stream is closed in the finally block.
 */
private fun getPathFromPhotoStream(context: Context, uri: Uri): String? {
    var inputStream: InputStream? = null
    return if (uri.authority != null) {
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            val bmp = BitmapFactory.decodeStream(inputStream) ?: return null
            saveBitmapToUri(context, bmp).toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } finally {
            try {

                inputStream?.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    } else
        null


}

private fun getDataColumnPath(context: Context, uri: Uri): String? {
    var cursor: Cursor? = null
    try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(uri, proj, null, null, null) ?: return null
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

        // Returns null for a null cursor or an empty result; the finally block closes the cursor
        // on every return.
        if (!cursor.moveToFirst()) return null
        return cursor.getString(column_index)
    } finally {
        cursor?.close()
    }

}

/**
 * 对于无法通过uri获取绝对路径的图片
 *
 * @return
 */
private fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri {
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    // insertImage stores the bitmap in the image gallery under the title "Title" and returns the
    // new entry's URI as a string, which is parsed here.
    val path =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "Title", null)

    return Uri.parse(path)
}
