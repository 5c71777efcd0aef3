/*
 * Lookup properties for the play fragment's views; every access repeats findViewById on the
 * fragment's root view, which yields null before onCreateView or after onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_play

import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import com.elritia.musicoco.view.discreteseekbar.DiscreteSeekBar
import com.facebook.ads.NativeAdLayout
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.play_fragment_back get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_back)
val Fragment.play_fragment_album_pic get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_album_pic)
/**
 * A TextSwitcher, so a new name is shown through its in and out animations rather than set on a
 * plain TextView.
 */
val Fragment.play_fragment_name get() = ViewFinder.find<TextSwitcher>(this, R.id.play_fragment_name)
val Fragment.play_fragment_singer get() = ViewFinder.find<TextView>(this, R.id.play_fragment_singer)
val Fragment.play_fragment_album get() = ViewFinder.find<TextView>(this, R.id.play_fragment_album)
val Fragment.play_fragment_size get() = ViewFinder.find<TextView>(this, R.id.play_fragment_size)
val Fragment.play_fragment_song_duration get() = ViewFinder.find<TextView>(this, R.id.play_fragment_song_duration)
/**
 * The DiscreteSeekBar, whose setOnProgressChangeListener passes the bar itself to each callback.
 */
val Fragment.play_fragment_seekBar get() = ViewFinder.find<DiscreteSeekBar>(this, R.id.play_fragment_seekBar)
/**
 * Transport and action buttons, all typed as plain ImageView.
 */
val Fragment.play_fragment_play_play get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_play_play)
val Fragment.play_fragment_play_pre get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_play_pre)
val Fragment.play_fragment_play_next get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_play_next)
val Fragment.play_fragment_play_star get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_play_star)
val Fragment.play_fragment_play_mode get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_play_mode)
val Fragment.play_fragment_play_list get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_play_list)
val Fragment.play_fragment_addSheet get() = ViewFinder.find<ImageView>(this, R.id.play_fragment_addSheet)
/**
 * Same name as the lock activity's property but with a Fragment receiver, so the two never clash
 * on one receiver.
 */
val Fragment.native_ad_container get() = ViewFinder.find<NativeAdLayout>(this, R.id.native_ad_container)
