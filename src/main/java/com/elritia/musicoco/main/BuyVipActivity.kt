/*
 * Screen that sells VIP access as either a monthly subscription or a one-time forever purchase.
 * Each resume creates a billing helper until vipReady is true, and setup results go to
 * BuyVipBillingListener. The header back button and the two buy buttons use listener classes that
 * hold this activity and call back into it. buyMonth and buyForever show an error dialog until
 * vipReady is set, and otherwise start the matching purchase flow. handlePurchase consumes a
 * finished purchase through the same helper.
 */
package com.elritia.musicoco.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.elritia.musicoco.R
import me.yokeyword.fragmentation.SupportActivity
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.BillingHelper
import unnamed.BuyVipBillingListener
import unnamed.BuyVipCloseClickListener
import unnamed.BuyVipForeverClickListener
import unnamed.BuyVipForeverPurchaseListener
import unnamed.BuyVipMonthPurchaseListener
import unnamed.BuyVipPurchaseClickListener
import unnamed.BuyVipSetupListener
import unnamed.ItemNoOpFunction
import com.gyf.barlibrary.ImmersionBar
import unnamed.Purchase
import unnamed.SettingsAnalytics

class BuyVipActivity: SupportActivity() {
    /**
     * Created only in setupBilling. Calling onActivityResult or handlePurchase before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHelper: BillingHelper

    private val publicKey = "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER"


    val buyForeverProductId = "test_buy_0001"
    val buyMonthProductId = "test_month_0001"

    /**
     * Gates both purchase flows. Nothing in this class sets it to true, and it is public so the
     * listeners can.
     */
    var vipReady = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper sees the result first, so a purchase flow started from this activity can
        // complete.
        mHelper.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_buyvip_union_pay)
        initHeader()
    }

    override fun onResume() {
        super.onResume()

        // While not ready, every resume builds a new helper and replaces the previous one in
        // mHelper.
        if (!vipReady) {
            setupBilling()
        }
    }


    private fun setupBilling() {
        mHelper = BillingHelper(this, publicKey)
        mHelper.enableDebugLogging(true)
        mHelper.startSetup(BuyVipBillingListener(this))
    }


    private fun initHeader() {
        // Gives a transparent status bar with light icons and treats vip_header as the title bar,
        // so it is padded below the status bar. Nothing takes effect until init().
        val controller = ImmersionBar.with(this)
        controller.transparentStatusBar()
        controller.statusBarDarkFont(false)
        controller.titleBar(findViewById(R.id.vip_header))
        controller.init()
        findViewById<TextView>(R.id.header_title).run {
            text = getString(R.string.action_buy_vip)
        }
        findViewById<TextView>(R.id.header_title).setTextColor(Color.WHITE)
        findViewById<ImageView>(R.id.header_back).run {
            setImageResource(R.mipmap.back)
            setOnClickListener(BuyVipCloseClickListener(this@BuyVipActivity))
        }

        findViewById<TextView>(R.id.buy_month).setOnClickListener(BuyVipPurchaseClickListener(this))
        findViewById<TextView>(R.id.buy_forever).setOnClickListener(BuyVipForeverClickListener(this))
    }

    fun buyForever() {
        // The attempt is tracked before the readiness check, so a purchase that is then refused
        // still counts when analytics is enabled.
        val tracker = SettingsAnalytics.instance.ifEnabled()
        tracker?.trackMoneyForTime("永久")

        if (!vipReady) {
            showPurchaseErrorDialog()
        } else {
            try {

                    // A one-time product flow. A BillingException is only printed, and the user
                    // sees no dialog.
                    mHelper.launchPurchaseFlow(this, buyForeverProductId, 1994, BuyVipForeverPurchaseListener(this))

            } catch (e: BillingHelper.BillingException) {
                e.printStackTrace()
            }

        }
    }


    fun buyMonth() {
        val tracker = SettingsAnalytics.instance.ifEnabled()
        tracker?.trackMoneyForTime("按月")

        if (!vipReady) {
            showPurchaseErrorDialog()
        } else {
            try {
                // Uses the subscription flow, unlike buyForever's one-time product flow.
                mHelper.launchSubscriptionPurchaseFlow(this, buyMonthProductId, 1994, BuyVipMonthPurchaseListener(this))

            } catch (e: BillingHelper.BillingException) {
                e.printStackTrace()
            }

        }
    }

    fun showPurchaseErrorDialog() {
        val builder = MaterialDialog(this)
        builder.title(R.string.purchase_error_title)
        builder.message(R.string.billing_error_message)
        // The OK button uses a no-op callback, so it only dismisses. Touching outside also
        // dismisses.
        builder.positiveButton(R.string.label_ok, null, ItemNoOpFunction)
        builder.cancelOnTouchOutside(true)
        builder.show()
    }

    fun handlePurchase(purchase: Purchase, isForever: Boolean, tagName: String, message: String) {
        try {
            // Consumption runs asynchronously, and the listener receives the forever flag, tag and
            // message for when it completes.
            mHelper.consumeAsync(purchase, BuyVipSetupListener(this, isForever, tagName, message))
        } catch (e: BillingHelper.BillingException) {
            e.printStackTrace()

            // Consumption failed.  Log the event.
            Log.i(localClassName, message)
        }
    }
}
