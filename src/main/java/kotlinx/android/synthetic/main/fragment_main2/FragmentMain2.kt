/*
 * Lookup properties for the main fragment's title bar: each access searches the fragment's view
 * and returns null before the view exists or after it is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_main2

import android.support.v4.app.Fragment
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

/**
 * The _ly entries are typed only as ViewGroup, so any layout class in the XML satisfies them.
 */
val Fragment.main_title_folder_ly get() = ViewFinder.find<ViewGroup>(this, R.id.main_title_folder_ly)
val Fragment.main_title_recent_ly get() = ViewFinder.find<ViewGroup>(this, R.id.main_title_recent_ly)
val Fragment.main_title_like_ly get() = ViewFinder.find<ViewGroup>(this, R.id.main_title_like_ly)
val Fragment.main_title_right_ly get() = ViewFinder.find<ViewGroup>(this, R.id.main_title_right_ly)
val Fragment.main_title_left_ly get() = ViewFinder.find<ViewGroup>(this, R.id.main_title_left_ly)
val Fragment.main_title_folder get() = ViewFinder.find<TextView>(this, R.id.main_title_folder)
val Fragment.main_title_recent get() = ViewFinder.find<TextView>(this, R.id.main_title_recent)
val Fragment.main_title_like get() = ViewFinder.find<TextView>(this, R.id.main_title_like)
/**
 * The only image in the bar; the other entries are text views and containers.
 */
val Fragment.main_title_right_img get() = ViewFinder.find<ImageView>(this, R.id.main_title_right_img)
val Fragment.main_title_left get() = ViewFinder.find<TextView>(this, R.id.main_title_left)
