/*
 * Lookup properties for the colour screen's views: each access searches the activity's view tree
 * again and returns null when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_colorful

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

/**
 * The same names appear in other screens' files, so the package that is imported decides which
 * lookup applies.
 */
val Activity.header_title get() = ViewFinder.find<TextView>(this, R.id.header_title)
val Activity.header_back get() = ViewFinder.find<ImageView>(this, R.id.header_back)
val Activity.colorful_color_list get() = ViewFinder.find<RecyclerView>(this, R.id.colorful_color_list)
val Activity.open_free_ly get() = ViewFinder.find<ConstraintLayout>(this, R.id.open_free_ly)
val Activity.open_money_ly get() = ViewFinder.find<ConstraintLayout>(this, R.id.open_money_ly)
