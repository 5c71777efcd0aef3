/*
 * Lookup properties for the song list fragment's views, null when the fragment has no view or the
 * id is missing.
 */
package kotlinx.android.synthetic.main.fragment_song_list

import android.support.v4.app.Fragment
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bilibili.magicasakura.widgets.TintImageView
import com.elritia.musicoco.colorful.view.TintHintEditText
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

/**
 * Typed as the tinting library's image view, so callers get its type without a cast.
 */
val Fragment.songlist_play_close get() = ViewFinder.find<TintImageView>(this, R.id.songlist_play_close)
val Fragment.songlist_play_container get() = ViewFinder.find<CardView>(this, R.id.songlist_play_container)
val Fragment.song_list_top_search_container get() = ViewFinder.find<LinearLayout>(this, R.id.song_list_top_search_container)
/**
 * Typed only as View, so any view type in the layout fits.
 */
val Fragment.song_list_top_folder get() = ViewFinder.find<View>(this, R.id.song_list_top_folder)
val Fragment.song_list_top_edit get() = ViewFinder.find<TintHintEditText>(this, R.id.song_list_top_edit)
val Fragment.song_list_top_clear get() = ViewFinder.find<ImageView>(this, R.id.song_list_top_clear)
