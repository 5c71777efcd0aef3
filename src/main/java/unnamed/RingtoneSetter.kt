/*
 * Marks an audio file in MediaStore as a ringtone, notification or alarm according to type, and
 * makes it the system default for that type.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.provider.MediaStore
import com.elritia.musicoco.R
import java.io.File

object RingtoneSetter {
    fun setRingtone(context: Context, type: Int, path: String, title: String): Boolean {
        // Returns false without changes when getMediaStoreUri gives null.
        val uri = getMediaStoreUri(context, File(path)) ?: return false
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.TITLE, title)
        // For a known type exactly one of the three flags is true; any other type sets all three
        // to false.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION)
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM)
        context.contentResolver.update(uri, values, null, null)
        // An exception here or from update propagates; true is returned only after both calls
        // finish.
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
        ToastUtils.show(R.string.success)
        return true
    }
}
