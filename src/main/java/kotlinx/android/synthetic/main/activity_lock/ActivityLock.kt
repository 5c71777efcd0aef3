/*
 * Lookup properties for the lock screen's views; each access finds the view again and yields null
 * when the layout lacks the id.
 */
package kotlinx.android.synthetic.main.activity_lock

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.elritia.musicoco.view.LockProgressBar
import com.facebook.ads.NativeAdLayout
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

/**
 * Five control buttons, all typed as plain ImageView.
 */
val Activity.lock_control_mode get() = ViewFinder.find<ImageView>(this, R.id.lock_control_mode)
val Activity.lock_control_pre get() = ViewFinder.find<ImageView>(this, R.id.lock_control_pre)
val Activity.lock_control_play get() = ViewFinder.find<ImageView>(this, R.id.lock_control_play)
val Activity.lock_control_next get() = ViewFinder.find<ImageView>(this, R.id.lock_control_next)
val Activity.lock_control_like get() = ViewFinder.find<ImageView>(this, R.id.lock_control_like)
val Activity.lock_song_name get() = ViewFinder.find<TextView>(this, R.id.lock_song_name)
val Activity.lock_singer_name get() = ViewFinder.find<TextView>(this, R.id.lock_singer_name)
val Activity.lock_song_img get() = ViewFinder.find<ImageView>(this, R.id.lock_song_img)
/**
 * Typed as the ad library's native layout; a property with the same name exists for fragments in
 * the play screen.
 */
val Activity.native_ad_container get() = ViewFinder.find<NativeAdLayout>(this, R.id.native_ad_container)
val Activity.lock_curr_duration get() = ViewFinder.find<TextView>(this, R.id.lock_curr_duration)
val Activity.lock_total_duration get() = ViewFinder.find<TextView>(this, R.id.lock_total_duration)
/**
 * The custom LockProgressBar, so callers can use setRange and setProgressAnim without a cast.
 */
val Activity.lock_song_progress get() = ViewFinder.find<LockProgressBar>(this, R.id.lock_song_progress)
val Activity.lock_date get() = ViewFinder.find<TextView>(this, R.id.lock_date)
