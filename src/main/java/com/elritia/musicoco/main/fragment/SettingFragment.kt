/*
 * Runs the settings screen: it links each settings row to a toggle, dialog or helper, and shows
 * the current player settings in the checkboxes. It registers with the default EventBus in
 * onViewCreated and unregisters in onDestroyView, so the two handlers only update views while the
 * view exists. Sleep-timer countdown values arrive as IntegerHolder events and drive the
 * remaining-time label. When the count reaches zero or below, the fragment stops PlayService and
 * finishes the activity. The lock checkbox is updated by the LockChangeEvent handler, not by the
 * lock click listeners.
 */
package com.elritia.musicoco.main.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.elritia.musicoco.app.RootActivity
import com.elritia.musicoco.service.PlayService
import kotlinx.android.synthetic.main.setting_fragment.*
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.*

class SettingFragment : SupportFragment() {

    // Created on the first showTimeoffPopup call and reused after that, so its item listener is
    // attached only once.
    private var timeoffPopup: TimeChoosePopup? = null
    // Kept as a field so the scan's completion callback can dismiss it; each scan click replaces
    // it with a new dialog.
    internal var scanDialog:TipDialog?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.setting_fragment, container, false)
    }
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes after inflation because both handlers write to view properties; it is
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        refreshCheckStates()
        setupClickListeners()

    }

    private fun setupClickListeners() {
        // 定时关闭
        setting_fragment_timeoff_ly.setOnClickListener { showTimeoffPopup() }
        // The checkbox and its row both toggle. refreshCheckStates then re-reads all four states
        // from playerSettings instead of flipping the checkbox locally.
        setting_fragment_touch_check.setOnClickListener { SettingManager.toggleTouch(); refreshCheckStates() }
        setting_fragment_touch_ly.setOnClickListener { SettingManager.toggleTouch(); refreshCheckStates() }
        setting_fragment_equalizer_check.setOnClickListener {
            SettingManager.toggleEqualizer(); refreshCheckStates()
        }
        setting_fragment_equalizer_ly.setOnClickListener {
            // Unlike the checkbox, tapping the equalizer row opens the equalizer rather than
            // toggling it.
            SettingEqualizerOpenListener(this).onClick(it)
        }
        setting_fragment_night_ly.setOnClickListener {
            SettingThemeClickListener(this).onClick(it)
        }
        // There is no refreshCheckStates call here, so the checkbox changes only when a
        // LockChangeEvent reaches the handler below.
        setting_fragment_lock_check.setOnClickListener {
            SettingManager.toggleLock()
        }
        setting_fragment_lock_ly.setOnClickListener {
            SettingManager.toggleLock()
        }
        setting_fragment_exit.setOnClickListener {
            (activity as? RootActivity)?.exit()
        }
        setting_fragment_scan.setOnClickListener {
            // The dialog is shown before the scan starts and is dismissed from the scan's
            // completion lambda.
            scanDialog= TipDialog.Builder(context!!).setTitle(getString(R.string.media_scan_dialog_header)).setMessage(R.string.media_scan_dialog_body).show()
            MediaScanner(LocalSongScanner.instance,this.context!!).scan { scanDialog?.dismiss() }
        }
        setting_fragment_rate.setOnClickListener {

            TipDialog.Builder(context!!)
                    .setTitle(getString(R.string.feedback_dialog_title))
                    .setMessage(R.string.feedback_dialog_body)
                    .addNegativeAction(R.string.feedback_dialog_cancel){}
                    .addPositiveAction(R.string.feedback_dialog_ok){
                        openMarket()
                    }
                    .show()

        }
        setting_fragment_share.setOnClickListener {
            // The share text is the string resource followed directly by the app id, with no
            // separator added.
            ShareIntentFactory.share(context!!,"${getString(R.string.share_this_app)}${AnalyticsSwitch.appId()}")
        }
        setting_fragment_vip.setOnClickListener {
            // For VIP holders, both dialog actions are empty and only close the dialog.
            if (HasVipFlag.hasVip()) {
                TipDialog.Builder(context!!)
                        .setTitle(R.string.vip_bought_dialog_header)
                        .setMessage(R.string.vip_bought_dialog_body)
                        .addNegativeAction(R.string.vip_bought_dialog_cancel){}
                        .addPositiveAction(R.string.vip_bought_dialog_ok){}
                        .show()
            } else {
                BuyVipClickListener(this).onClick(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateView(refreshCountTime: IntegerHolder) {
        // The value may be null, which showTimeoff handles by clearing the label.
        showTimeoff(refreshCountTime.getValue())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateView(lockChange: LockChangeEvent) {
        // Missing playerSettings counts as locked, the same default refreshCheckStates uses.
        setting_fragment_lock_check.isChecked = (PlayControlManager.playerSettings?.isLocked() ?: true)
    }

    fun updateTimeView(seconds: Int?) = showTimeoff(seconds)

    private fun showTimeoff(seconds: Int?) {
        if (seconds == null) {
            setting_fragment_timeoff_time.text = ""
            return
        }

        // A value of zero or below means the timer has expired. The label is cleared, PlayService
        // is stopped through the application context, and the hosting activity is finished.
        if (seconds <= 0) {
            setting_fragment_timeoff_time.text = ""
            App.appContext().stopService(Intent().apply { setClass(App.appContext(), PlayService::class.java) })
            activity?.finish()
            return
        }

        // The event value is in seconds and formatDuration takes milliseconds, so 90 becomes 90000.
        setting_fragment_timeoff_time.text = PlayControlManager.formatDuration(seconds * 1000)

    }

    internal fun showTimeoffPopup() {
        if (timeoffPopup == null) {
            timeoffPopup = TimeChoosePopup(activity!!)
            // The position indexes SleepTimerPopupManager.timeList, and the popup is dismissed
            // after the timer is handled.
            timeoffPopup?.setOnItemChildClickListener { _, _, position ->
                SleepTimerPopupManager.handleTimerWithPosition(position)
                timeoffPopup?.dismiss()
            }
        }
        // Runs on every call, so a reused popup gets the current list again.
        timeoffPopup!!.updateData(SleepTimerPopupManager.timeList)
    }

    private fun refreshCheckStates() {
        // When playerSettings is null, every box defaults to unchecked except lock, which defaults
        // to checked.
        setting_fragment_night_check.isChecked = PlayControlManager.playerSettings?.isNightMode() ?: false
        setting_fragment_touch_check.isChecked = PlayControlManager.playerSettings?.isTouchEnabled() ?: false
        setting_fragment_lock_check.isChecked = PlayControlManager.playerSettings?.isLocked() ?: true
        setting_fragment_equalizer_check.isChecked = PlayControlManager.playerSettings?.isEqualizerOn() ?: false
    }

    internal fun openMarket() {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${AnalyticsSwitch.appId()}")
                `package` = "com.android.vending"
            }
            // Setting the package limits the intent to the Play Store app. The resolveActivity
            // check skips startActivity when nothing can handle it.
            if (intent.resolveActivity(activity!!.packageManager) != null) {
                activity!!.startActivity(intent)
                return
            }

            // Fall back to the web page when the Play Store app is not available
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=${AnalyticsSwitch.appId()}")
            }.also {
                // If no app can handle the web URL either, nothing happens. Any
                // ActivityNotFoundException that is thrown is only logged.
                if (it.resolveActivity(activity!!.packageManager) != null) {
                    activity!!.startActivity(it)
                }
            }


        } catch (e: ActivityNotFoundException) {
            Log.e("rate error","GoogleMarket Intent not found" )
        }
    }
}
