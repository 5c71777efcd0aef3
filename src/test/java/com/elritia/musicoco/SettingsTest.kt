/*
 * Covers the Settings tab of the main screen and the screens it opens: stored toggles, the
 * sleep-timer popup, rating and sharing, the splash shortcut and the equalizer. Each test opens
 * the tab through the title bar's left button and clicks rows. It then reads the views, the
 * intents Robolectric records as started, or the values kept in MMKV. Two nested shadows make
 * Robolectric's PresetReverb and Equalizer answer like a device. Only the save-and-restore test
 * installs them, and the fallback test depends on their absence.
 */
package com.elritia.musicoco

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.elritia.musicoco.main.EqualizerActivity
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.SplashActivity
import com.elritia.musicoco.view.VerticalSeekBar
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import java.nio.ByteOrder
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.util.Optional
import unnamed.PlayControlManager
import org.robolectric.shadows.ShadowDialog
import unnamed.AnalyticsSwitch

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** The main screen with the Settings tab shown, as the title bar's left button does it. */
    private fun settings(main: Main1Activity = Host.start()): Main1Activity {
        main.findViewById<View>(R.id.main_title_left_ly).performClick()
        // Waits up to 2 s for the vip row to be on screen, taken as the sign that the Settings tab
        // is showing.
        assertTrue(Host.runUntil(2_000) { main.findViewById<View>(R.id.setting_fragment_vip).isShown })
        return main
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        Host.runUntil(300) { false }
    }

    private fun Activity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked

    /**
     * Finds the first TextView in depth-first order whose text equals the given string and clicks
     * it; it throws if nothing matches. The tests use it for dialog buttons, found by their label.
     */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        find(root)!!.performClick()
        Host.runUntil(300) { false }
    }

    @Test
    fun vibrationAndLockRowsSurviveARestart() {
        Host.laySongs("Alpha")
        val controller = Host.startMain()
        val main = settings(controller.get())
        // By default the touch row is off and the lock row is on. Both flips must survive
        // destroying the activity and building a new one.
        assertFalse(main.checked(R.id.setting_fragment_touch_check))
        assertTrue(main.checked(R.id.setting_fragment_lock_check))
        main.click(R.id.setting_fragment_touch_ly)
        main.click(R.id.setting_fragment_lock_ly)
        assertTrue(main.checked(R.id.setting_fragment_touch_check))
        assertFalse(main.checked(R.id.setting_fragment_lock_check))

        controller.pause().stop().destroy()
        val again = settings(Robolectric.buildActivity(Main1Activity::class.java).setup().get())
        assertTrue(again.checked(R.id.setting_fragment_touch_check))
        assertFalse(again.checked(R.id.setting_fragment_lock_check))
        // Clicking the checkbox itself flips it, just as clicking its row does.
        again.click(R.id.setting_fragment_touch_check)
        assertFalse(again.checked(R.id.setting_fragment_touch_check))

        // Turning the lock row back on only opens a dialog; the box becomes checked after i_know
        // is pressed.
        again.click(R.id.setting_fragment_lock_ly)
        assertFalse(again.checked(R.id.setting_fragment_lock_check))
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, again.getString(R.string.i_know))
        assertTrue(again.checked(R.id.setting_fragment_lock_check))
    }

    @Test
    fun sleepTimerRowCountsDown() {
        Host.laySongs("Alpha")
        val main = settings()
        main.findViewById<View>(R.id.setting_fragment_timeoff_ly).performClick()
        val popup = shadowOf(com.elritia.musicoco.app.App.instance).latestPopupWindow!!
        // Kit.slide must report the popup's animation as sliding from 100 to 0; the test then
        // waits for the popup to show.
        assertEquals(100f to 0f, Kit.slide(popup.contentView.animation))
        Host.runUntil(300) { false }
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.share_ppw_lin_share)
        // The list gets a layout so that its rows exist, and the row at child index 1 starts the
        // timer. The label must count down into 14:5x within 5 s, and the popup must close.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.getChildAt(1).findViewById<View>(R.id.pop_envir_item_content).performClick()
        val label = main.findViewById<TextView>(R.id.setting_fragment_timeoff_time)
        assertTrue(Host.runUntil(5_000) { label.text.startsWith("14:5") })
        assertFalse(popup.isShowing)
    }

    @Test
    fun rateOpensTheStoreElseTheWebPage() {
        val main = settings()
        val pm = shadowOf(main.packageManager)
        val id = AnalyticsSwitch.appId()
        // At first only a browser resolves the web link, so confirming the dialog must open the
        // web page. Once the store package resolves the market link, the same steps must open that
        // link in the store package.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
        pm.addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        main.click(R.id.setting_fragment_rate)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.feedback_dialog_ok))
        assertEquals(web.data, shadowOf(main).nextStartedActivity.data)

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).setPackage("com.android.vending")
        pm.addResolveInfoForIntent(market, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
        main.click(R.id.setting_fragment_rate)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.feedback_dialog_ok))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(market.data, opened.data)
        assertEquals("com.android.vending", opened.`package`)
    }

    @Test
    fun shareOffersTheAppLinkInAChooser() {
        val main = settings()
        // Sharing starts a chooser that wraps an ACTION_SEND whose text ends with the app id.
        main.click(R.id.setting_fragment_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(AnalyticsSwitch.appId()))
    }

    @Test
    fun relaunchWhileTheMainScreenIsOpenSkipsTheSplash() {
        Host.laySongs("Alpha")
        // With a main screen already started, the splash must go straight to Main1Activity and
        // finish without inflating its logo layout.
        Host.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(Main1Activity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(splash.findViewById<View>(R.id.splash_logo) == null)
    }

    private fun openEqualizer(main: Main1Activity): EqualizerActivity {
        main.click(R.id.setting_fragment_equalizer_ly)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EqualizerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EqualizerActivity::class.java, intent).setup().get()
    }

    private fun rowOf(list: RecyclerView, position: Int): View {
        // Lays the list out at 480 × 1600 so that its rows are created; position counts from the
        // first attached child.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        return list.getChildAt(position)
    }

    /** Robolectric shadows PresetReverb's parameters as ints; a device answers its preset as a short. */
    @Implements(PresetReverb::class)
    class ReverbDevice : ShadowAudioEffect() {
        /**
         * Answers every parameter query with two bytes, the size of a short, instead of
         * Robolectric's int-sized answer.
         */
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> = Optional.of(ByteBuffer.wrap(ByteArray(2)))
    }

    /** Robolectric's equalizer answers its level range as 0..0; a device answers -1500..1500 mB, two shorts in native order. */
    @Implements(Equalizer::class)
    class EqualizerDevice : ShadowEqualizer() {
        /**
         * Only a 4-byte query holding PARAM_LEVEL_RANGE in native order is answered here. The
         * answer is a 4-byte buffer with -1500 then 1500 as shorts, flipped so its position is 0
         * and its limit 4; every other query goes to ShadowEqualizer.
         */
        override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
            if (parameter.limit() == 4 && parameter.order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_LEVEL_RANGE)
                Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(-1500).putShort(1500).flip() as ByteBuffer)
            else super.getDefaultParameter(parameter)
    }

    @Test
    @Config(shadows = [ReverbDevice::class, EqualizerDevice::class])
    fun equalizerBandAndReverbAreSavedAndRestored() {
        Host.laySongs("Alpha")
        val main = settings()
        val eq = openEqualizer(main)
        assertFalse(eq.isFinishing)
        // The touch_fra view is visible when the screen opens. The return button hides it, after
        // which the equalizer must be enabled.
        assertEquals(View.VISIBLE, eq.findViewById<View>(R.id.touch_fra).visibility)
        eq.click(R.id.equalizer_return)
        assertEquals(View.GONE, eq.findViewById<View>(R.id.touch_fra).visibility)
        assertTrue(eq.equalizer.enabled)

        val band = eq.findViewById<ViewGroup>(R.id.pro_ly).getChildAt(0) as VerticalSeekBar
        // The slider is measured, laid out at 60 × 300 and drawn once before lineMarginTop is
        // read.
        band.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        band.layout(0, 0, 60, 300)
        band.draw(Canvas(Bitmap.createBitmap(60, 300, Bitmap.Config.ARGB_8888)))
        val top = band.lineMarginTop.toFloat()
        val t = SystemClock.uptimeMillis()
        // A DOWN at y 150 selects the circle, a MOVE to the top margin drags it, and the UP
        // releases it.
        band.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 150f, 0))
        assertTrue(band.circleSelected)
        band.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 1f, top, 0))
        band.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1f, top, 0))
        assertFalse(band.circleSelected)
        // Dragging to the top gives the maximum, so max × 100 must be 1500, the upper end
        // EqualizerDevice reports. That level must be applied to band 0 and stored under
        // equalizer0.
        val level = band.max * 100
        assertEquals(1500, level)
        assertEquals(level, eq.equalizer.getBandLevel(0).toInt())
        assertEquals(level, MMKV.defaultMMKV().decodeInt("equalizer0"))

        eq.click(R.id.envir)
        val popup = shadowOf(com.elritia.musicoco.app.App.instance).latestPopupWindow!!
        // Row 3 of the environment popup must set the label to the auditorium string.
        rowOf(popup.contentView.findViewById(R.id.dialog_folder_operation_list), 3).findViewById<View>(R.id.pop_envir_item_content).performClick()
        val hall = eq.getString(R.string.auditorium)
        assertEquals(hall, eq.findViewById<TextView>(R.id.envir).text.toString())
        eq.finish()

        // Reopening must keep touch_fra hidden and restore the slider, the band level and the
        // reverb label. After -300 is set on the band, setupBandSliders(0) puts the stored 1500
        // back.
        val again = openEqualizer(main)
        assertEquals(View.GONE, again.findViewById<View>(R.id.touch_fra).visibility)
        assertEquals(band.max, (again.findViewById<ViewGroup>(R.id.pro_ly).getChildAt(0) as VerticalSeekBar).progress)
        assertEquals(level, again.equalizer.getBandLevel(0).toInt())
        again.equalizer.setBandLevel(0, (-300).toShort())
        again.setupBandSliders(0)
        assertEquals(level, again.equalizer.getBandLevel(0).toInt())
        assertEquals(hall, again.findViewById<TextView>(R.id.envir).text.toString())
    }

    /** Without [ReverbDevice] this host cannot read the reverb's preset, so the screen cannot drive the effects. */
    @Test
    fun equalizerFallsBackToTheSystemPanelWhenEffectsFail() {
        Host.laySongs("Alpha")
        val eq = openEqualizer(settings())
        val panel = shadowOf(eq).nextStartedActivity
        // The intent carries the player's audio session in the AUDIO_SESSION extra, and the
        // equalizer screen finishes.
        assertEquals("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL", panel.action)
        assertEquals(PlayControlManager.playService!!.mediaPlayer()!!.audioSessionId, panel.getIntExtra("android.media.extra.AUDIO_SESSION", -1))
        assertTrue(eq.isFinishing)
    }

    @Test
    fun equalizerCheckBoxSharesTheScreensOnOffFlag() {
        val main = settings()
        // Clicking the box stores true under equalizer_state in MMKV.
        main.click(R.id.setting_fragment_equalizer_check)
        assertTrue(main.checked(R.id.setting_fragment_equalizer_check))
        assertTrue(MMKV.defaultMMKV().decodeBool("equalizer_state"))
    }
}
