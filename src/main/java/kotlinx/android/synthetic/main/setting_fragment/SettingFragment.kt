/*
 * Extension properties that give any support Fragment typed access to the settings screen's views
 * by resource id. Each getter calls ViewFinder.find with the fragment and an id on every access,
 * so these properties store nothing. The result depends on the view the fragment holds at that
 * moment. The type argument sets the class returned, so it has to match the widget declared for
 * that id in the layout.
 */
package kotlinx.android.synthetic.main.setting_fragment

import android.support.v4.app.Fragment
import android.widget.LinearLayout
import android.widget.TextView
import com.bilibili.magicasakura.widgets.TintConstraintLayout
import com.bilibili.magicasakura.widgets.TintRadioButton
import com.elritia.musicoco.R
import kotlinx.android.synthetic.ViewFinder

/**
 * The time-off row is a LinearLayout, and the TextView below it shows the chosen time.
 */
val Fragment.setting_fragment_timeoff_ly get() = ViewFinder.find<LinearLayout>(this, R.id.setting_fragment_timeoff_ly)
val Fragment.setting_fragment_timeoff_time get() = ViewFinder.find<TextView>(this, R.id.setting_fragment_timeoff_time)
/**
 * The touch, equalizer, night and lock rows each pair a tint layout with a TintRadioButton for
 * their on or off state.
 */
val Fragment.setting_fragment_touch_ly get() = ViewFinder.find<TintConstraintLayout>(this, R.id.setting_fragment_touch_ly)
val Fragment.setting_fragment_touch_check get() = ViewFinder.find<TintRadioButton>(this, R.id.setting_fragment_touch_check)
val Fragment.setting_fragment_equalizer_ly get() = ViewFinder.find<TintConstraintLayout>(this, R.id.setting_fragment_equalizer_ly)
val Fragment.setting_fragment_equalizer_check get() = ViewFinder.find<TintRadioButton>(this, R.id.setting_fragment_equalizer_check)
val Fragment.setting_fragment_night_ly get() = ViewFinder.find<TintConstraintLayout>(this, R.id.setting_fragment_night_ly)
val Fragment.setting_fragment_night_check get() = ViewFinder.find<TintRadioButton>(this, R.id.setting_fragment_night_check)
val Fragment.setting_fragment_lock_ly get() = ViewFinder.find<TintConstraintLayout>(this, R.id.setting_fragment_lock_ly)
val Fragment.setting_fragment_lock_check get() = ViewFinder.find<TintRadioButton>(this, R.id.setting_fragment_lock_check)
/**
 * The remaining entries are single TextView rows with no check button.
 */
val Fragment.setting_fragment_exit get() = ViewFinder.find<TextView>(this, R.id.setting_fragment_exit)
val Fragment.setting_fragment_scan get() = ViewFinder.find<TextView>(this, R.id.setting_fragment_scan)
val Fragment.setting_fragment_rate get() = ViewFinder.find<TextView>(this, R.id.setting_fragment_rate)
val Fragment.setting_fragment_share get() = ViewFinder.find<TextView>(this, R.id.setting_fragment_share)
val Fragment.setting_fragment_vip get() = ViewFinder.find<TextView>(this, R.id.setting_fragment_vip)
