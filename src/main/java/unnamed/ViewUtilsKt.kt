package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.text.Editable
import android.view.View
import android.widget.ImageView

import com.elritia.musicoco.app.App
import com.elritia.musicoco.modle.Sheet
import com.elritia.musicoco.modle.SongInfo

/**
 * Shared no-op instances, so text watchers supply only the callbacks they need.
 */
val beforeTextChangedFilter: (CharSequence?, Int, Int, Int) -> Unit = BeforeTextChangedFunction

val charSequenceFilter: (CharSequence?, Int, Int, Int) -> Unit = TextChangedFunction

val editableWatcher: (Editable) -> Unit = EditableNoOpFunction

fun View.setViewVisible(visible: Boolean) {
    // false means GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ImageView.loadCover(path: String?, type: Int, id: Int? = null, circleCrop:Boolean = false) {
    val loader = ImageViewLoaderFunction(this,circleCrop)
    // type 5 loads the cover of the sheet with the given id, the others a cover of the song at path
    if (type != 5) {
        val info: SongInfo? = if (path != null) SongDao.findByPath(path) else null
        // Types 1–4 pick the genre, album, song or singer path; any other non-5 type uses
        // song_path. A null path or an unknown song yields a null cover.
        val (cover, errorImg) = when (type) {
            1 -> info?.genre_path to 2131558419
            2 -> info?.album_path to 2131558403
            3 -> info?.song_path to 2131558463
            4 -> info?.singer_path to 2131558461
            else -> info?.song_path to 2131558463
        }

        loader.loadImage(cover, errorImg)
    } else {
        // id is mandatory for type 5, and id!! throws when it is omitted.
        val sheet: Sheet? = SheetDao.getSheetById(id!!)
        loader.loadImage(sheet?.path, 2131558460)
    }
}

/**
 * Decodes the file as RGB_565, which uses 2 bytes per pixel instead of 4. If the file cannot be
 * decoded, the resId drawable is decoded instead.
 */
fun decodeBitmapOrResource(path: String?, resId: Int): Bitmap {
    val option = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.RGB_565
    }
    var bitmap = BitmapFactory.decodeFile(path, option)
    if (bitmap == null) {
        bitmap = BitmapFactory.decodeResource(App.app.resources, resId, BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
        })
    }
    return bitmap
}

fun ImageView.tintBackground(resId: Int, color: Int) {
    ContextCompat.getDrawable(context, resId)?.let {
        // mutate() gives this drawable its own state, so the tint does not recolour other users of
        // the same resource.
        val wrappedDrawable = DrawableCompat.wrap(it).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        background = wrappedDrawable
    }
}
