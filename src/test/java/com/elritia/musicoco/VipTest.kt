/*
 * Robolectric tests of buying VIP: each test chooses which purchase ids BillingHelper.paidForTest
 * holds, drives Main1Activity, BuyVipActivity and ColorfulActivity by clicks, then reads the MMKV
 * flags, HasVipFlag.hasVip(), the latest dialog's texts and whether a theme row is locked. The
 * helpers chain: vipRow opens the settings tab and then the VIP row, openBuyVip follows the intent
 * that row starts, and themeUnlocked opens the theme screen and taps one row. paidForTest is
 * static state shared by all tests, so it is reset after each one.
 */
package com.elritia.musicoco

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elritia.musicoco.main.BuyVipActivity
import com.elritia.musicoco.main.ColorfulActivity
import com.elritia.musicoco.main.Main1Activity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BillingHelper
import unnamed.HasVipFlag
import unnamed.ThemeManager

@RunWith(RobolectricTestRunner::class)
class VipTest {

    @After
    fun unpaid() {
        // Without this reset, a paid set left by one test would still count as paid when the next
        // test starts Main1Activity.
        BillingHelper.paidForTest = emptySet()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // The condition never turns true, so this runs for the whole 500 limit and lets the work
        // the click posted finish before the test asserts.
        Host.runUntil(500) { false }
    }

    private fun flag(key: String) = MMKV.defaultMMKV().decodeBool(key)

    private fun Dialog.texts(): List<String> {
        // A TextView, and so also a Button, gives its own text; a ViewGroup gives its children's
        // texts in child order; any other view gives nothing.
        fun all(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        // Starting at the decor view takes in the title, the message and the button labels
        // together.
        return all(window!!.decorView)
    }

    /** Settings tab, then the VIP row. */
    private fun vipRow(main: Main1Activity) {
        main.click(R.id.main_title_left_ly)
        main.click(R.id.setting_fragment_vip)
    }

    private fun openBuyVip(main: Main1Activity): BuyVipActivity {
        vipRow(main)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BuyVipActivity::class.java.name, intent.component!!.className)
        // The activity is built from the intent the VIP row started, so anything that intent
        // carries reaches BuyVipActivity.
        return Robolectric.buildActivity(BuyVipActivity::class.java, intent).setup().get()
    }

    private fun themeUnlocked(main: Main1Activity, index: Int): Boolean {
        main.click(R.id.setting_fragment_night_ly)
        val themes = Robolectric.buildActivity(ColorfulActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // getChildAt counts the row views the list holds, not adapter positions; the tests use row
        // 3.
        themes.findViewById<RecyclerView>(R.id.colorful_color_list).getChildAt(index).performClick()
        Host.runUntil(500) { false }
        // A visible open_free_ly means the theme is still locked, so a hidden one returns true.
        return themes.findViewById<View>(R.id.open_free_ly).visibility != View.VISIBLE
    }

    @Test
    fun buyButtonsBeforeBillingIsReadyShowTheErrorDialog() {
        // Only create and start run here, and Host.start is not called, unlike in the other tests.
        val vip = Robolectric.buildActivity(BuyVipActivity::class.java).create().start().get()
        vip.click(R.id.buy_forever)
        assertTrue(ShadowDialog.getLatestDialog().texts().contains(vip.getString(R.string.purchase_error_title)))
        assertFalse(flag("buy_forever"))
    }

    @Test
    fun unpaidStartRestoresNothingAndPurchasesEndNotBought() {
        val main = Host.start()
        assertFalse(HasVipFlag.hasVip())
        val vip = openBuyVip(main)
        assertTrue(vip.vipReady)
        vip.click(R.id.buy_month)
        vip.click(R.id.buy_forever)
        // Null means no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(flag("buy_month") || flag("buy_forever"))
        assertFalse(themeUnlocked(main, 3))
    }

    @Test
    fun boughtLifetimeIsRestoredOnStartAndUnlocksEverything() {
        BillingHelper.paidForTest = setOf("test_buy_0001")
        val main = Host.start()
        assertTrue(flag("buy_forever"))
        vipRow(main)
        // Once buy_forever is set, the VIP row starts no activity and shows the bought dialog.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().texts().contains(main.getString(R.string.vip_bought_dialog_header)))
        assertTrue(themeUnlocked(main, 3))
        // After row 3 is tapped, getTheme() gives 4.
        assertEquals(4, ThemeManager.getTheme())
    }

    @Test
    fun monthlyPurchaseSetsItsFlagWhichLapsesOnTheNextUnpaidStart() {
        val main = Host.start()
        val vip = openBuyVip(main)
        // The paid set changes only after BuyVipActivity is open, so each click sees the set as it
        // is at that moment: buy_forever, which is not in the set, stays false.
        BillingHelper.paidForTest = setOf("test_month_0001")
        vip.click(R.id.buy_forever)
        assertFalse(flag("buy_forever"))
        vip.click(R.id.buy_month)
        assertTrue(flag("buy_month"))
        assertTrue(HasVipFlag.hasVip())

        BillingHelper.paidForTest = emptySet()
        // A fresh start with nothing paid clears the VIP state that the month purchase set.
        Robolectric.buildActivity(Main1Activity::class.java).setup()
        Host.runUntil(500) { false }
        assertFalse(HasVipFlag.hasVip())
    }
}
