/*
 * Lets the user pick one of five theme colors from a horizontal list and applies the pick, unless
 * it is locked. A color is locked when its index is 2 or higher, the ad-theme store has no record
 * for it and no subscription flag is set. A locked color shows a free-open button and a paid-open
 * button. The rewarded-video callbacks apply the theme after a reward or a no-fill failure.
 * colorIndex is the shared state that both refreshSelection and applyColorTheme read.
 */
package com.elritia.musicoco.main

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.elritia.musicoco.R
import com.elritia.musicoco.main.adapter.ColorfulAdapter
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_colorful.*
import unnamed.ActivityCallbacks
import unnamed.AnalyticsSwitch
import unnamed.Colorful
import unnamed.FinishClickListener
import unnamed.FreeOpenClickListener
import unnamed.HomeEventTracker
import com.gyf.barlibrary.ImmersionBar
import unnamed.OpenButtonsWidthRunnable
import unnamed.SettingsAnalytics
import unnamed.ThemeItemClickListener
import unnamed.ThemeManager
import unnamed.TipDialog
import unnamed.ToastUtils
import unnamed.VipClickListener

class ColorfulActivity : AppCompatActivity(), RewardedVideoAdListener {

    /**
     * Index into colorList, so it must stay in 0..4; it is internal so code outside this class can
     * set it before calling refreshSelection.
     */
    internal var colorIndex: Int = 0
    private lateinit var colorList: ArrayList<Colorful>
    internal lateinit var colorfulAdapter: ColorfulAdapter
    /**
     * Keys in this store are theme values turned into strings, as written in applyColorTheme and
     * read in refreshSelection.
     */
    private val adThemeStore = MMKV.a(1, "theme_for_ad")
    private lateinit var rewardedVideoAd: RewardedVideoAd
    lateinit var tipDialog: TipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_colorful)
        with(ImmersionBar.with(this)) {
            transparentStatusBar()
            statusBarDarkFont(true)
            titleBar(findViewById(R.id.colorful_header))
            init()
        }

        // colorList must be built before initRecyclerView, because that step calls
        // refreshSelection, which indexes colorList and may touch the open buttons inflated by
        // setContentView.
        initColorList()
        initRecyclerView()
        initViews()
        initRewardedAd()
        createTipDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle callback forwards to the ad instance, so the ad pauses, resumes and is
        // released together with the activity.
        rewardedVideoAd.destroy(this)
    }

    override fun onPause() {
        super.onPause()
        rewardedVideoAd.pause(this)
    }

    override fun onResume() {
        super.onResume()
        rewardedVideoAd.resume(this)
    }

    override fun onRewarded(reward: RewardItem) {
        Log.d(localClassName, "Rewarded video completed!")
        // A finished reward applies whatever color colorIndex points at when the callback fires.
        applyColorTheme()
        (ToastUtils.show(getString(R.string.theme_applied)))
        SettingsAnalytics.ifEnabled()?.trackThemeOpenMethod("激励")
    }

    override fun onRewardedVideoAdClosed() {
        Log.d(localClassName, "onRewardedVideoAdClosed")
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        // The loading dialog is closed on every failure; a no-fill result still grants the theme,
        // while any other code leaves it locked and shows an error toast.
        tipDialog.dismiss()
        if (errorCode == 3) { // 广告没有填充
            HomeEventTracker.instance.enabledOrNull()?.trackAd("主题——无填充")
            applyColorTheme()
            SettingsAnalytics.ifEnabled()?.trackThemeOpenMethod("激励")
            (ToastUtils.show(getString(R.string.theme_applied)))
        } else {
            HomeEventTracker.instance.enabledOrNull()?.trackAd("主题——其他异常:$errorCode")
            ToastUtils.show(getString(R.string.request_failed))
        }
        Log.d(localClassName, "onRewardedVideoAdFailedToLoad $errorCode")
    }

    override fun onRewardedVideoAdLeftApplication() {
        Log.d(localClassName, "onRewardedVideoAdLeftApplication")
    }

    override fun onRewardedVideoAdLoaded() {
        HomeEventTracker.instance.enabledOrNull()?.trackAd("主题——加载成功")
        Log.d(localClassName, "Rewarded video ad is loaded and ready to be displayed!")
        // The ad is shown as soon as it loads, so each loadRewardedAd call leads to at most one
        // showing.
        tipDialog.dismiss()
        rewardedVideoAd.show()
    }

    override fun onRewardedVideoAdOpened() {
        Log.d(localClassName, "onRewardedVideoAdOpened")
    }

    override fun onRewardedVideoCompleted() {
        Log.d(localClassName, "onRewardedVideoCompleted")
    }

    override fun onRewardedVideoStarted() {
        Log.d(localClassName, "onRewardedVideoStarted")
    }

    private fun initColorList() {
        colorList = arrayListOf(
                Colorful(resources.getColor(R.color.theme_pink)),
                Colorful(resources.getColor(R.color.theme_purple)),
                Colorful(resources.getColor(R.color.theme_blue)),
                Colorful(resources.getColor(R.color.theme_green)),
                Colorful(resources.getColor(R.color.theme_yellow)))
    }

    private fun createTipDialog() {
        val builder = TipDialog.Builder(this)
        builder.setIconType(1)
        builder.setTipWord("Loading..")
        tipDialog = builder.create()
    }

    private fun initRewardedAd() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this@ColorfulActivity)
        // The listener is set here, before any loadRewardedAd call, so no load result is missed.
        rewardedVideoAd.rewardedVideoAdListener = this@ColorfulActivity
    }

    private fun initRecyclerView() {
        colorfulAdapter = ColorfulAdapter()
        colorful_color_list
                .layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorful_color_list.adapter = colorfulAdapter
        colorfulAdapter.setNewData(colorList)
        colorfulAdapter.setOnItemClickListener(ThemeItemClickListener(this@ColorfulActivity))
        // The stored theme id is used directly as a list position, so it is expected to fall
        // within colorList's bounds.
        colorfulAdapter.select(ThemeManager.getThemeColorId())
        colorIndex = ThemeManager.getThemeColorId()
        // Passing true runs the disableAdTheme branch once when the screen opens.
        refreshSelection(true)
    }

    private fun initViews() {
        header_title.text = getString(R.string.colorful)
        header_back.setOnClickListener(FinishClickListener(this))
        open_free_ly.setOnClickListener(FreeOpenClickListener(this))
        open_money_ly.setOnClickListener(VipClickListener(this))
    }

    /**
     * isUseAd is read before the disableAdTheme branch runs, so that branch cannot change this
     * call's outcome. For example, colorIndex 3 with no stored record and no subscription shows
     * the open buttons. colorIndex 1 is applied straight away, with a toast only when fromOthers
     * is true.
     */
    fun refreshSelection(disableAdTheme: Boolean = false, fromOthers: Boolean = false) {
        val theme = ThemeManager.colorToTheme(colorList[colorIndex].color)
        SettingsAnalytics.ifEnabled()?.trackThemeColor(ThemeManager.getThemeName(theme))

        val isUseAd = adThemeStore.a(theme.toString(), false)
        if (disableAdTheme) {
            adThemeStore.d(2.toString())
            adThemeStore.d(4.toString())
            adThemeStore.d(3.toString())
        }
        // A bought subscription (forever or monthly) unlocks every theme
        val vip = MMKV.a().b("buy_forever") || MMKV.a().b("buy_month")
        if (!isUseAd && !vip && colorIndex >= 2) {
            open_free_ly.visibility = View.VISIBLE
            open_money_ly.visibility = View.VISIBLE
            // Posting defers the width runnable until the view's queue runs, after the now-visible
            // buttons can be measured.
            open_money_ly.post(OpenButtonsWidthRunnable(this))
        } else {
            if (fromOthers) {
                (ToastUtils.show(getString(R.string.theme_applied)))
            }
            applyColorTheme()
        }
    }

    /**
     * Index 0, or any index the when does not match, keeps the pink image. Hiding both open
     * buttons at the end clears a locked prompt once a theme is applied.
     */
    private fun applyColorTheme() {
        var themeImageResId = R.drawable.bg_color_pink
        val imageView: ImageView = findViewById(R.id.big_color_theme)
        ThemeManager.setTheme(ThemeManager.colorToTheme(colorList[colorIndex].color))
        when (colorIndex) {
            1 -> themeImageResId = R.drawable.bg_color_purple
            2 -> themeImageResId = R.drawable.bg_color_blue
            3 -> themeImageResId = R.drawable.bg_color_green
            4 -> themeImageResId = R.drawable.bg_color_yellow
        }
        imageView.setImageResource(themeImageResId)
        // Records the applied theme, which refreshSelection later reads to skip the lock.
        adThemeStore.b(ThemeManager.getTheme().toString(), true)
        ActivityCallbacks.register(this@ColorfulActivity)
        open_free_ly.visibility = View.GONE
        open_money_ly.visibility = View.GONE
    }

    fun loadRewardedAd() {
        // The outcome arrives asynchronously through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad.
        HomeEventTracker.instance.enabledOrNull()?.trackAd("主题——加载请求")
        val builder = AdRequest.Builder()
        // Debug builds add a test device to the request.
        if (AnalyticsSwitch.isDebugMode()) {
            builder.addTestDevice("YOUR_TEST_DEVICE_ID")
        }
        rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", builder.build())
    }
}
