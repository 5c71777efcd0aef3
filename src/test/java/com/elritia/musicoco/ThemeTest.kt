/*
 * Covers the theme screen reached from the Settings tab: applying a free theme, failing to unlock
 * a locked one, and every colour in turn. The helpers click a view and then wait, open
 * ColorfulActivity from the intent the main screen recorded, and pick colours by their list
 * position. Checks read ThemeManager, the toasts shown, and the card colour of a main screen that
 * stays open while the theme changes.
 */
package com.elritia.musicoco

import android.app.Activity
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import com.elritia.musicoco.main.BuyVipActivity
import com.elritia.musicoco.main.ColorfulActivity
import com.elritia.musicoco.main.Main1Activity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ThemeManager

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    /**
     * Every click is followed by a wait, so posted work finishes before the next assertion.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        Host.runUntil(500) { false }
    }

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The theme screen as the Settings tab's night/theme row opens it. */
    private fun openThemes(main: Main1Activity): ColorfulActivity {
        // The title area is clicked first, then the night row, which records the theme screen's
        // start.
        main.click(R.id.main_title_left_ly)
        main.click(R.id.setting_fragment_night_ly)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ColorfulActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ColorfulActivity::class.java, intent).setup().get()
    }

    private fun ColorfulActivity.pick(index: Int) {
        findViewById<RecyclerView>(R.id.colorful_color_list).getChildAt(index).performClick()
        Host.runUntil(500) { false }
    }

    @Test
    fun freeThemeIsAppliedAndRecoloursTheOpenMainScreen() {
        Host.laySongs("Alpha", "Beta")
        val controller = Host.startMain()
        val main = controller.get()
        val allSongsCard = main.findViewById<CardView>(R.id.tv_cover_card)
        assertEquals(main.getColor(R.color.orange_in_white), allSongsCard.cardBackgroundColor.defaultColor)

        val themes = openThemes(main)
        // Main is paused before the pick and resumed afterwards, and the card is expected to take
        // its new colour by then.
        controller.pause()
        themes.pick(1)
        // Picking position 1 stores theme 5, applies it at once, and keeps the unlock buttons
        // hidden.
        assertEquals(5, ThemeManager.getTheme())
        assertFalse(themes.shown(R.id.open_free_ly))
        assertEquals(themes.getString(R.string.theme_applied), ShadowToast.getTextOfLatestToast())
        themes.finish()

        controller.resume()
        assertEquals(main.getColor(R.color.black_orange_in_white), allSongsCard.cardBackgroundColor.defaultColor)

        controller.pause().stop().destroy()
        // A newly built main screen shows the night switch checked, so the choice outlasted the
        // destroyed activity.
        val again = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        again.click(R.id.main_title_left_ly)
        assertTrue(again.findViewById<android.widget.CompoundButton>(R.id.setting_fragment_night_check).isChecked)
    }

    @Test
    fun lockedThemeShowsUnlockButtonsAndAFailedAdKeepsItLocked() {
        val main = Host.start()
        val themes = openThemes(main)
        themes.pick(2)
        assertTrue(themes.shown(R.id.open_free_ly))
        assertTrue(themes.shown(R.id.open_money_ly))
        assertEquals(1, ThemeManager.getTheme())

        themes.click(R.id.open_free_ly)
        assertEquals(themes.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(themes.tipDialog.isShowing)
        assertEquals(1, ThemeManager.getTheme())
        assertTrue(themes.shown(R.id.open_free_ly))

        themes.click(R.id.open_money_ly)
        assertEquals(BuyVipActivity::class.java.name, shadowOf(themes).nextStartedActivity.component!!.className)
    }

    @Test
    fun everyColourMapsToAThemeThatReopensOnItsOwnColour() {
        val main = Host.start()
        for (index in 0..4) {
            val themes = openThemes(main)
            themes.pick(index)
            // Positions 2 and up are locked, so buy_forever is set in MMKV and the colour is
            // picked again to apply it.
            if (index >= 2) MMKV.defaultMMKV().encode("buy_forever", true).also { themes.pick(index) }
            themes.finish()
            assertEquals(index, ThemeManager.getThemeColorId())
            assertEquals(index, openThemes(main).colorIndex)
            assertEquals(index == 1, !ThemeManager.isLightTheme())
        }
    }
}
