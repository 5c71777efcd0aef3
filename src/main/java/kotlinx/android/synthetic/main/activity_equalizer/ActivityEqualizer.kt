/*
 * Lookup properties for the equalizer screen's views, with one findViewById per access and null
 * for an absent id.
 */
package kotlinx.android.synthetic.main.activity_equalizer

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elritia.musicoco.view.seekbar.BubbleSeekBar
import net.lucode.hackware.magicindicator.MagicIndicator
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

/**
 * Typed only as View, so callers get just the View methods without a cast.
 */
val Activity.equalizer_header get() = ViewFinder.find<View>(this, R.id.equalizer_header)
/**
 * header_title and header_back repeat names from other screens, and the import decides which one
 * applies.
 */
val Activity.header_title get() = ViewFinder.find<TextView>(this, R.id.header_title)
val Activity.header_back get() = ViewFinder.find<ImageView>(this, R.id.header_back)
val Activity.equalizer_indicator get() = ViewFinder.find<MagicIndicator>(this, R.id.equalizer_indicator)
val Activity.pro_ly get() = ViewFinder.find<LinearLayout>(this, R.id.pro_ly)
/**
 * The two BubbleSeekBar controls; their listener is set through onProgressChangedListener, not
 * through the platform method.
 */
val Activity.bass get() = ViewFinder.find<BubbleSeekBar>(this, R.id.bass)
val Activity.virt get() = ViewFinder.find<BubbleSeekBar>(this, R.id.virt)
val Activity.envir get() = ViewFinder.find<TextView>(this, R.id.envir)
val Activity.equalizer_return get() = ViewFinder.find<TextView>(this, R.id.equalizer_return)
val Activity.touch_fra get() = ViewFinder.find<FrameLayout>(this, R.id.touch_fra)
