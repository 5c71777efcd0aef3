/*
 * Lookup properties for the edit-info screen's views: every access calls findViewById again, so a
 * caller that uses a view repeatedly can keep it in a local, and a missing id yields null.
 */
package kotlinx.android.synthetic.main.activity_edit_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

val Activity.header_title get() = ViewFinder.find<TextView>(this, R.id.header_title)
val Activity.header_back get() = ViewFinder.find<ImageView>(this, R.id.header_back)
val Activity.header_sure get() = ViewFinder.find<TextView>(this, R.id.header_sure)
/**
 * The fields come in pairs: a TextView and, with the _et suffix, an EditText, each looked up by
 * its own id.
 */
val Activity.edit_sheet get() = ViewFinder.find<TextView>(this, R.id.edit_sheet)
val Activity.edit_sheet_et get() = ViewFinder.find<EditText>(this, R.id.edit_sheet_et)
val Activity.edit_album get() = ViewFinder.find<TextView>(this, R.id.edit_album)
val Activity.edit_album_et get() = ViewFinder.find<EditText>(this, R.id.edit_album_et)
val Activity.edit_singer get() = ViewFinder.find<TextView>(this, R.id.edit_singer)
val Activity.edit_singer_et get() = ViewFinder.find<EditText>(this, R.id.edit_singer_et)
val Activity.edit_genre get() = ViewFinder.find<TextView>(this, R.id.edit_genre)
val Activity.edit_genre_et get() = ViewFinder.find<EditText>(this, R.id.edit_genre_et)
val Activity.edit_name get() = ViewFinder.find<TextView>(this, R.id.edit_name)
val Activity.edit_name_et get() = ViewFinder.find<EditText>(this, R.id.edit_name_et)
/**
 * The cast is unchecked, so a view of another type under this id fails with a class cast only
 * where the result is used.
 */
val Activity.edit_img get() = ViewFinder.find<QMUIRadiusImageView>(this, R.id.edit_img)
val Activity.edit_img_into get() = ViewFinder.find<TextView>(this, R.id.edit_img_into)
