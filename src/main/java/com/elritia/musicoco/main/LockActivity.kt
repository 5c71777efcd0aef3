/*
 * Lock-screen player shown above the keyguard. onCreate sets the window flags and registers for
 * song-change events. setupLockScreen then creates the ad controller, starts a one-second ticker
 * that moves the progress bar and time labels, writes the date and fills in the song details.
 * After that, bindControlListeners wires the playback buttons and the ad loads. A song-change
 * event resets the current-time label so the next tick takes the new song's length, and onDestroy
 * disposes the ticker and unregisters from the bus.
 */
package com.elritia.musicoco.main

import android.os.Bundle
import android.view.WindowManager
import com.elritia.musicoco.modle.SongInfo
import com.elritia.musicoco.swipeback.SwipeBackActivity
import com.elritia.musicoco.swipeback.SwipeBackLayout
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_lock.*
import org.greenrobot.eventbus.ThreadMode
import com.gyf.barlibrary.BarHide
import com.uber.autodispose.AutoDispose
import unnamed.FavoriteIconClickListener
import unnamed.ImageToggleClickListener
import io.reactivex.schedulers.Schedulers
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import unnamed.LockPlayToggleListener
import com.gyf.barlibrary.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.NativeAdController
import unnamed.LockPreviousClickListener
import unnamed.PlayControlManager
import io.reactivex.disposables.Disposable
import unnamed.LockNextClickListener
import unnamed.ScreenUtil
import unnamed.SongChangeEvent
import unnamed.SongDao
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.loadCover

class LockActivity : SwipeBackActivity() {
    override fun onBackPressed() {
        // Back is ignored on the lock screen
    }

    /**
     * Set in doOnSubscribe so onDestroy can stop the ticker; AutoDispose also ends it with the
     * lifecycle.
     */
    var disposable: Disposable? = null

    override fun onDestroy() {
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // faceBookADHelper is assigned in setupLockScreen during onCreate, which runs before
        // onResume.
        faceBookADHelper.resume()
    }

    lateinit var faceBookADHelper: NativeAdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.elritia.musicoco.R.layout.activity_lock)
        // These flags let the activity appear over the lock screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }
        setupLockScreen()
        bindControlListeners()
        faceBookADHelper.load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(songChange: SongChangeEvent) {
        // Reads as the start of a song, so the next tick takes the new song's range and total time.
        lock_curr_duration.text = getString(com.elritia.musicoco.R.string.song_time, 0, 0)
        refreshSongInfo()
    }

    private fun bindControlListeners() {
        lock_control_mode.setOnClickListener(ImageToggleClickListener)
        lock_control_pre.setOnClickListener(LockPreviousClickListener)
        lock_control_play.setOnClickListener(LockPlayToggleListener(this))
        lock_control_next.setOnClickListener(LockNextClickListener)
        lock_control_like.setOnClickListener(FavoriteIconClickListener)
    }

    /**
     * Looks up the playing song by file path; with no matching row the views keep their old text
     * and images. The like icon follows isFavorite.
     */
    private fun refreshSongInfo() {
        val songDao = SongDao.instance
        val songInfo = songDao
                .findByPath(PlayControlManager.playService!!.getPlaySong().path)
        if (songInfo != null) {
            lock_song_name.text = songInfo.title
            lock_singer_name.text = songInfo.artist
            lock_control_like.setImageResource(
                    if (songInfo.isFavorite) com.elritia.musicoco.R.drawable.favorited else com.elritia.musicoco.R.drawable.unfavorited)
            lock_song_img.loadCover(songInfo.data, 3)
        }
    }

    private fun setupLockScreen() {
        faceBookADHelper = NativeAdController(this, native_ad_container)
        // Ticks every second, and results are observed on the main thread, so the block below
        // updates views on the UI thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? ->
                    this.disposable = disposable
                }
                .`as`(AutoDispose
                        .autoDisposable(
                                AndroidLifecycleScopeProvider.from(this)))
                .subscribe {
                    // A missing play service, song or database row skips this tick.
                    val songInfo: SongInfo = SongDao
                            .instance.findByPath(PlayControlManager
                            .playService?.getPlaySong()?.path ?: return@subscribe)
                            ?: return@subscribe
                    // The range and total time are set only at the start of a song, when the label
                    // reads 0:00 or the bar is at 0. For example, a duration of 245000 ms gives 4
                    // minutes and 5 seconds.
                    if ((lock_curr_duration.text == "0:00" || (lock_song_progress
                                    .progress.toInt() == 0))) {
                        lock_song_progress
                                .setRange(0f, songInfo.duration.toFloat())
                        lock_total_duration.text = getString(com.elritia.musicoco.R.string.song_time, (songInfo.duration / 60000).toInt(), (songInfo.duration % 60000 / 1000).toInt())
                    }
                    // Progress is read from the player, so it stands still while paused. For
                    // example, 125000 shows as 2:05.
                    val newCur: Float = (PlayControlManager.playService?.getProgress() ?: 0).toFloat()
                    lock_song_progress.setProgressAnim(newCur)
                    lock_curr_duration.text = getString(com.elritia.musicoco.R.string.song_time, (newCur / 60000).toInt(),
                            ((newCur % 60000) / 1000).toInt())
                }
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar months start at 0, so 1 is added, and month and day are padded to two digits,
        // so month 3 and day 7 become .03.07.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        lock_date.text = StringBuilder().append(year).append(".").append(
                if (month < 10) "0$month." else "$month.").append(if (day < 10) "0$day" else day
                .toString()).toString()
        refreshSongInfo()
        // Swipe-back works from the left edge, with the edge size set to the full screen width.
        setSwipeGestureEnabled(true)
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        swipeBackLayout.setEdgeSize(ScreenUtil.getScreenWidth())
    }
}
