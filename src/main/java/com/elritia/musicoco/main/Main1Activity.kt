/*
 * Runs the main screen: a MainFragment and a PlayFragment share one container, and a mini player
 * card above them shows the current song from PlayControlManager's play service. onCreate sets
 * things up in a fixed order: fragments, click listeners, service binding, sleep-timer popup,
 * vibrator, screen-off receiver, idle check and billing. onDestroy undoes the service, receiver
 * and EventBus parts. Main-thread EventBus subscribers let other code reveal the card, show or
 * hide it, and post short banner messages. Each banner is timed by an Rx interval, and its
 * Disposable is stored through the companion so that a newer message can cancel it.
 */
package com.elritia.musicoco.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.CardView
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView

import com.noober.background.BackgroundLibrary
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.elritia.musicoco.app.RootActivity
import com.elritia.musicoco.main.fragment.MainFragment
import com.elritia.musicoco.main.fragment.PlayFragment
import com.elritia.musicoco.service.PlayService
import com.tencent.mmkv.MMKV

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityCallbacks
import com.uber.autodispose.AutoDispose
import unnamed.BillingHelper
import unnamed.BillingSetupListener
import unnamed.CycleTimerClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.FavoriteClickListener
import unnamed.FlagPair
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import unnamed.Main1PlayMessageConsumer
import unnamed.Main1ResultConsumer
import unnamed.MainActivityLifecycle
import com.gyf.barlibrary.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.NoticeMessage
import unnamed.PlayAddClickListener
import unnamed.PlayContainerTouchListener
import unnamed.PlayControlManager
import unnamed.PlayDetailToggleListener
import unnamed.PlayModeClickListener
import unnamed.PlayPauseClickListener
import unnamed.PlayerNextClickListener
import unnamed.PlaybackEvent
import io.reactivex.disposables.Disposable
import unnamed.PurchaseResultListener
import unnamed.SleepTimerPopupManager
import unnamed.hideWithSlide
import unnamed.showWithSlide
import unnamed.SongDao
import unnamed.PlayerPreviousClickListener
import unnamed.PlayerListClickListener
import io.reactivex.Observable
import unnamed.TextViewFactory
import unnamed.ThemeManager
import unnamed.ViewPressTouchListener
import io.reactivex.schedulers.Schedulers
import unnamed.loadCover

class Main1Activity : RootActivity() {
    /**
     * Sleep timer option shown by updateTimeIcon: 0 to 4 each pick an icon, and any other value
     * falls back to the icon for 0.
     */
    private var timeIndex = 0

    /**
     * Set from outside through the companion's setMessageCountdown; showMessage disposes it before
     * starting a new countdown.
     */
    private var messageCountdown: Disposable? = null
    private var playViewVisible = false
    private var mainFragment: MainFragment? = null
    private var playFragment: PlayFragment? = null
    internal var touchStartX = 0f
    internal var touchStartY = 0f
    internal var swipeThreshold = 80f
    /**
     * Assigned in initVibrator during onCreate; calling vibrate() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vibrator: Vibrator
    /**
     * Stays null until registerLockReceiver runs, and onDestroy only unregisters it when it is
     * non-null.
     */
    private var lockReceiver: LockReceiver? = null
    /**
     * Assigned in setupBilling at the end of onCreate, so setPurchaseListener must not run before
     * onCreate finishes.
     */
    private lateinit var billingHelper: BillingHelper
    private var playbackLocked = false
    /**
     * Number of one-second ticks a banner message's countdown takes; other classes read it through
     * getPlayMessageDuration.
     */
    private var messageDuration = 3L

    /**
     * Receives every String posted on the default bus, but only the PlayFragment simple name has
     * any effect: it slides the card in and returns to the main fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fragmentOperation(fragmentName: String) {
        if (fragmentName == PlayFragment::class.java.getSimpleName()) {
            showWithSlide(findViewById<CardView>(R.id.main_play_container))
            showPlayPage(false)
        }
    }

    /**
     * Registered for SCREEN_OFF and USER_PRESENT. Only SCREEN_OFF can open LockActivity, but every
     * broadcast it receives writes a log line.
     */
    inner class LockReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Open the lock screen when the screen goes off during playback
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                val playService = PlayControlManager.instance.playService
                if (playService != null && playService.getPlayStatus() == PlayService.PLAYING) {
                    val controller = PlayControlManager.instance.playerSettings
                    // Missing settings count as enabled because of the ?: true default.
                    if (controller?.isLockScreenEnabled() ?: true) {
                        startActivity(Intent(App.instance, LockActivity::class.java))
                    }
                }
            }
            // The log reads status, then "_", then the lock flag; with no bound service it reads
            // "null_true" or "null_false".
            val playService = PlayControlManager.instance.playService
            val message = StringBuilder().append((if (playService != null) playService.getPlayStatus() else null)).append('_')
            val controller = PlayControlManager.instance.playerSettings
            Log.i("lock", message.append((controller?.isLockScreenEnabled() ?: true)).toString())
        }
    }

    /**
     * Vibrates only when settings exist and vibration is on. On API 26 and above it is a 1 ms
     * one-shot at amplitude 1; below that it is a pattern of 0 ms wait and 100 ms on, with -1
     * meaning no repeat.
     */
    internal fun vibrate() {
        val controller = PlayControlManager.instance.playerSettings
        if (controller != null && controller.isVibrateEnabled()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(1L, 1))
            } else {
                vibrator.vibrate(longArrayOf(0L, 100L), -1)
            }
            return
        }
    }

    /**
     * Returns without changes when there is no service, no current song, or no SongDao entry for
     * the song's path. Otherwise it refreshes the play fragment first and then every view of the
     * mini player card. onResume and showPlayPage call it.
     */
    fun updatePlayView() {
        val playService = PlayControlManager.instance.playService
        if (playService == null) {
            return
        }
        val playSong = playService.getPlaySong()
        if (playSong == null) {
            return
        }
        val info = SongDao.instance.findByPath(playSong.path)
        if (info != null) {
            val service = PlayControlManager.instance.playService
            if (service != null) {
                val status = service.getPlayStatus()
                Log.i("mxm updatePlayView", info.toString() + " _" + status)
                playFragment?.showSong(info, status)
                val coverView = findViewById<QMUIRadiusImageView>(R.id.main_play_img)
                coverView.loadCover(info.data, 3)
                findViewById<TextSwitcher>(R.id.main_play_name).setText(info.title)
                val singerView = findViewById<TextView>(R.id.main_play_singer)
                singerView.setText(info.artist)
                // Favourite / not favourite icon
                findViewById<ImageView>(R.id.main_play_like).setImageResource((if (info.isFavorite) 2131558468 else 2131558474))
                // Pause icon while status is 10 or 12, play icon otherwise
                findViewById<ImageView>(R.id.main_play_play).setImageResource((if (status != 12 && status != PlayService.PLAYING) 2131558449 else 2131558447))
                val modeView = findViewById<ImageView>(R.id.main_play_mode)
                val service2 = PlayControlManager.instance.playService
                // mode stays null if the service disappeared between lookups, which leaves the
                // default icon below.
                var mode: Int? = null
                if (service2 != null) {
                    mode = service2.getPlayMode()
                }
                // Mode 21 keeps the default icon
                var icon = 2131558432
                if (mode == PlayService.REPEAT_ONE) {
                    icon = 2131558437
                } else if (mode == PlayService.SHUFFLE) {
                    icon = 2131558435
                }
                modeView.setImageResource(icon)
            }
        }
    }

    /**
     * setTimerIndex does not refresh the icon; updateTimeIcon must be called afterwards for the
     * change to show.
     */
    fun getTimerIndex() = timeIndex
    fun setTimerIndex(index: Int) { timeIndex = index }

    /**
     * Only logs the request code and then defers to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("onActivityResult1", requestCode.toString())
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logs the back-stack size but never pops fragments or finishes. It sends a HOME intent
     * instead, so back does not destroy the activity and the service shutdown in onDestroy does
     * not run.
     */
    override fun onBackPressedSupport() {
        val fragmentManager = getSupportFragmentManager()
        Log.i("mxm backStackEntryCount", fragmentManager.getBackStackEntryCount().toString())
        // Go to the home screen instead of closing the activity
        val homeIntent = Intent("android.intent.action.MAIN")
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        homeIntent.addCategory("android.intent.category.HOME")
        startActivity(homeIntent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView so the injection is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this)
        Log.i("Main1Activity", "onCreate")
        super.onCreate(savedInstanceState)
        // Initialised before the layout exists and before initPlayService binds the service
        // through it.
        PlayControlManager.instance.init(this)
        setContentView(2131427359)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(ThemeManager.Companion.isLightTheme())
        // titleBar keeps the fragment container clear of the transparent status bar.
        immersionBar.titleBar(findViewById<FrameLayout>(R.id.main_fra_ly))
        immersionBar.init()
        // Registered before the fragments and listeners are created, so events posted while they
        // are set up already reach the subscribers here.
        EventBus.getDefault().register(this)
        initFragments()
        initClickListeners()
        initPlayService()
        SleepTimerPopupManager.instance.init(this)
        initVibrator()
        registerLockReceiver()
        // Runs after binding, so an unused install (play count 0) stops the service it just
        // started.
        shutDownIfIdle()
        setupBilling()
    }

    /**
     * The service is shut down before super.onDestroy, and EventBus is unregistered last.
     */
    override fun onDestroy() {
        PlayControlManager.instance.shutDownService()
        val receiver = lockReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Playback state is saved before super.onPause on every pause, not only when the activity is
     * closing.
     */
    override fun onPause() {
        PlayControlManager.instance.savePlaybackState()
        super.onPause()
    }

    /**
     * Each resume clears the sleep-timer list, registers a fresh MainActivityLifecycle, redraws
     * the card and posts a PlaybackEvent for other subscribers.
     */
    protected override fun onResume() {
        super<RootActivity>.onResume()
        SleepTimerPopupManager.instance.resetTimeList()
        ActivityCallbacks.register(this, MainActivityLifecycle(this))
        updatePlayView()
        EventBus.getDefault().post(PlaybackEvent())
    }

    /**
     * visible chooses animated (slide) or immediate; enabled chooses show or hide. For example,
     * visible=false with enabled=true sets the card VISIBLE at once, and visible=true with
     * enabled=false slides it out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playViewShow(playViewShow: FlagPair) {
        if (!playViewShow.visible) {
            if (playViewShow.enabled) {
                val container = findViewById<CardView>(R.id.main_play_container)
                container.setVisibility(View.VISIBLE)
            } else {
                val container = findViewById<CardView>(R.id.main_play_container)
                container.setVisibility(View.GONE)
            }
        } else {
            if (!playViewShow.enabled) {
                hideWithSlide(findViewById<CardView>(R.id.main_play_container))
            } else {
                showWithSlide(findViewById<CardView>(R.id.main_play_container))
            }
        }
    }

    override fun recreate() {
        Log.i("Main1Activity", "recreate")
        super.recreate()
    }

    /**
     * Stops the play service when settings exist and the recorded play count is exactly 0.
     */
    private fun shutDownIfIdle() {
        val pm = PlayControlManager.instance.playerSettings
        if (pm != null && pm.getPlayCount() == 0) {
            PlayControlManager.instance.stopPlayService()
        }
    }

    private fun initPlayService() {
        PlayControlManager.instance.bindPlayService()
    }

    /**
     * Registered at runtime, because screen-off broadcasts are not delivered to receivers declared
     * in the manifest; onDestroy must unregister it.
     */
    private fun registerLockReceiver() {
        lockReceiver = LockReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        this.registerReceiver(lockReceiver, filter)
    }

    /**
     * After a restore, existing fragments are found by class; otherwise both are created and
     * loaded with index 0 (main) shown. The TextSwitcher factory must be set here, before
     * updatePlayView calls setText on main_play_name.
     */
    private fun initFragments() {
        mainFragment = super<RootActivity>.findFragment(MainFragment::class.java)
        if (mainFragment == null) {
            this.mainFragment = MainFragment()
            this.playFragment = PlayFragment()
            this.loadMultipleRootFragment(R.id.main_fra_ly, 0, this.mainFragment, this.playFragment)
        } else {
            this.playFragment = super<RootActivity>.findFragment(PlayFragment::class.java)
        }
        this.showHideFragment(this.mainFragment)
        this.findViewById<TextSwitcher>(R.id.main_play_name).setFactory(TextViewFactory(this))
    }

    /**
     * Needs billingHelper, which setupBilling creates, so it can only run after onCreate.
     */
    fun setPurchaseListener() {
        billingHelper.queryPurchases(PurchaseResultListener(this))
    }

    /**
     * For example, timeIndex 3 selects the fourth icon, while 7 or -1 shows the same icon as 0.
     */
    fun updateTimeIcon() {
        val im = findViewById<ImageView>(R.id.main_play_choose_time)
        // One icon per sleep timer option, 0 being off
        im.setImageResource(if (timeIndex == 0) 2131558410 else (if (timeIndex == 1) 2131558411 else (if (timeIndex == 2) 2131558412 else (if (timeIndex == 3) 2131558413 else (if (timeIndex == 4) 2131558414 else 2131558410)))))
    }

    /**
     * Each control gets a press-feedback touch listener plus a click listener, and the card gets
     * PlayContainerTouchListener. updateTimeIcon runs here so the timer icon matches timeIndex
     * from the start.
     */
    private fun initClickListeners() {
        findViewById<ImageView>(R.id.main_play_play).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_list).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_setting).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_choose_time).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_mode).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_pre).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_next).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_like).setOnTouchListener(ViewPressTouchListener())
        findViewById<ImageView>(R.id.main_play_add).setOnTouchListener(ViewPressTouchListener())
        findViewById<CardView>(R.id.main_play_container).setOnTouchListener(PlayContainerTouchListener(this))
        findViewById<ImageView>(R.id.main_play_play).setOnClickListener(PlayPauseClickListener.instance)
        findViewById<ImageView>(R.id.main_play_list).setOnClickListener(PlayerListClickListener.instance)
        findViewById<ImageView>(R.id.main_play_setting).setOnClickListener(PlayDetailToggleListener(this))
        updateTimeIcon()
        findViewById<ImageView>(R.id.main_play_choose_time).setOnClickListener(CycleTimerClickListener(this))
        findViewById<ImageView>(R.id.main_play_mode).setOnClickListener(PlayModeClickListener(this))
        findViewById<ImageView>(R.id.main_play_pre).setOnClickListener(PlayerPreviousClickListener.instance)
        findViewById<ImageView>(R.id.main_play_next).setOnClickListener(PlayerNextClickListener.instance)
        findViewById<ImageView>(R.id.main_play_like).setOnClickListener(FavoriteClickListener(this))
        findViewById<ImageView>(R.id.main_play_add).setOnClickListener(PlayAddClickListener.instance)
    }

    /**
     * Values below 1 are raised to 1 (0 becomes 1) before they reach the play fragment and the
     * progress bar.
     */
    fun updateProgress(time: Int) {
        var progress = time
        if (progress < 1) {
            progress = 1
        }
        playFragment?.setProgress(progress)
        updateProgressWidth(progress)
    }

    /**
     * The bar width is the card width times time divided by duration. For example, a 1000 px card
     * at 30000 of 120000 gives 250 px. currentSong!! throws when there is no current song.
     */
    private fun updateProgressWidth(time: Int) {
        val width = findViewById<CardView>(R.id.main_play_container).width.toFloat() * (time.toFloat() / PlayControlManager.instance.currentSong!!.duration.toFloat())
        val leftContainer = findViewById<ConstraintLayout>(R.id.main_play_left_container)
        val params = leftContainer.layoutParams
        params.width = width.toInt()
        findViewById<ConstraintLayout>(R.id.main_play_left_container).setLayoutParams(params)
    }

    /**
     * Debug logging is on, and the setup result is delivered to BillingSetupListener.
     */
    private fun setupBilling() {
        billingHelper = BillingHelper(this, "YOUR_BASE64_PUBLIC_KEY")
        billingHelper.enableDebugLogging(true)
        billingHelper.startSetup(BillingSetupListener(this))
    }

    private fun initVibrator() {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Also writes buy_month = false to the default MMKV store on every onCreate.
        MMKV.defaultMMKV().encode("buy_month", false)
    }

    /**
     * Notices whose flag is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNotice(notice: NoticeMessage) {
        if (notice.flag) {
            showMessage(notice.message)
            return
        } else {
            return
        }
    }

    /**
     * Redraws the card first. When true, it shows the play fragment over the main one in an
     * animated transaction and sets a fixed status bar colour with dark icons. When false, it
     * shows the main fragment with the theme-dependent transparent bar. The card is hidden while
     * the play page is up and visible otherwise.
     */
    internal fun showPlayPage(show: Boolean) {
        updatePlayView()
        val visibility: Int
        if (show) {
            this.showHideFragment(this.playFragment, this.mainFragment)
            val transaction = this.getSupportFragmentManager().beginTransaction().setCustomAnimations(2130772002, 2130772003, 2130772002, 2130772003)
            // commitAllowingStateLoss does not throw if this runs after the state has been saved.
            transaction.show(this.playFragment!!).commitAllowingStateLoss()
            val immersionBar = ImmersionBar.with(this)
            immersionBar.statusBarDarkFont(true)
            immersionBar.statusBarColor(2131034521)
            immersionBar.init()
        } else {
            this.showHideFragment(this.mainFragment, this.playFragment)
            val immersionBar = ImmersionBar.with(this)
            immersionBar.statusBarDarkFont(ThemeManager.Companion.isLightTheme())
            immersionBar.transparentStatusBar()
            immersionBar.init()
        }
        visibility = if (show) View.GONE else View.VISIBLE
        this.findViewById<CardView>(R.id.main_play_container).setVisibility(visibility)
    }

    /**
     * The banner slides in only when it is GONE, but its text is replaced in every case.
     */
    fun showMessage(msg: String) {
        // A countdown still held in messageCountdown is disposed so it cannot act on the new message.
        if (messageCountdown != null && !messageCountdown!!.isDisposed()) {
            messageCountdown!!.dispose()
        }
        if (findViewById<TextView>(R.id.main_play_message).visibility == View.GONE) {
            showWithSlide(findViewById<TextView>(R.id.main_play_message))
        }
        findViewById<TextView>(R.id.main_play_message).setText(msg)
        // With messageDuration 3 the interval emits 0, 1 and 2 at one-second spacing and then
        // completes. The AutoDispose scope ends the subscription with the activity's lifecycle.
        Observable.interval(1L, TimeUnit.SECONDS).take(messageDuration).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(Main1ResultConsumer(this)).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(Main1PlayMessageConsumer(this))
    }

    /**
     * Static accessors that let other classes reach private fields through a given activity
     * instance.
     */
    companion object {
        fun setMessageCountdown(activity: Main1Activity, countdown: Disposable) {
            activity.messageCountdown = countdown
        }

        fun getPlayMessageDuration(activity: Main1Activity) = activity.messageDuration
    }
}
