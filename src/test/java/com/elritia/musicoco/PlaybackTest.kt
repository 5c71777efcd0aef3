/*
 * Drives playback end to end under Robolectric: songs are laid out by Kit and Host, screens are
 * clicked or touched, and assertions read both the views and the service reached through
 * PlayControlManager.playService. The companion's helpers, which PlayModeRulesTest also uses, open
 * the main screen, find or open the "All songs" list, start playback and map queued paths back to
 * titles through SongDao. Most steps are followed by Host.runUntil so that work posted to the main
 * looper runs before anything is read. Two tests swap RxJava's computation scheduler for a
 * TestScheduler so they can step timers by hand, and resetRx undoes that after each test.
 */
package com.elritia.musicoco

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewAnimator
import com.elritia.musicoco.Kit.folders
import com.elritia.musicoco.Kit.laidOut
import com.elritia.musicoco.Kit.texts
import com.elritia.musicoco.Kit.rowTexts
import com.elritia.musicoco.Kit.songList
import com.elritia.musicoco.Kit.string
import com.elritia.musicoco.Kit.tap
import com.elritia.musicoco.Kit.toast
import com.elritia.musicoco.main.LockActivity
import com.elritia.musicoco.main.Main1Activity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowViewGroup
import unnamed.MusicItem
import unnamed.PlayControlManager
import unnamed.PlaySongDao
import unnamed.SleepTimerPopupManager
import unnamed.SongDao
import java.util.concurrent.TimeUnit

/** Lets ViewAnimator (TextSwitcher) run Android's own code: Robolectric's shadow keeps its own child index, so setText wrote to a hidden child. */
@Implements(ViewAnimator::class)
class RealViewAnimator : ShadowViewGroup()

/** Playback through the screens: the song list, the mini player, the play page, the queue popup, the lock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealViewAnimator::class])
class PlaybackTest {
    /**
     * Restores RxJava's default schedulers after each test, so a TestScheduler installed by the
     * lock-screen or sleep-timer test does not carry over into later tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    companion object {
        fun open(vararg titles: String): Main1Activity {
            // The static playListPopup outlives any one activity, so it is cleared before each new
            // main screen is started.
            SleepTimerPopupManager.playListPopup = null
            return Kit.start(*titles)
        }

        // Throws a NullPointerException while no service is connected; helpers such as tapSong
        // wait for it to exist before using it.
        val service: MusicItem get() = PlayControlManager.playService!!

        // Returns the titles in the service's queue order; each queued path must be known to
        // SongDao, or the !! throws.
        fun queue() = service.getPlayList().map { SongDao.findByPath(it.path)!!.title }

        // Returns the title of the song the service holds as current, found by its path; it throws
        // if no song is current.
        fun current() = SongDao.findByPath(service.getPlaySong()!!.path)!!.title

        /** The text a person sees in a view: a TextSwitcher's shown child. */
        fun shown(v: View): String = if (v is ViewAnimator) shown((0 until v.childCount).map { v.getChildAt(it) }.single { it.visibility == View.VISIBLE })
            else (v as TextView).text.toString()

        // Reads the text through shown, which handles a TextSwitcher as well as a plain TextView.
        fun Main1Activity.title() = shown(findViewById(R.id.main_play_name))

        fun Main1Activity.click(id: Int) {
            findViewById<View>(id).performClick()
            // The condition never holds, so this waits out the whole 300 ms and lets the work
            // posted by the click run.
            Host.runUntil(300) { false }
        }

        /** The rows of "All songs", opened from the library when no song list is shown. */
        fun Main1Activity.songRows(): RecyclerView {
            // songList() fails when no song list fragment is showing. In that case the "All songs"
            // row is tapped in the library's filter list, and the test waits a second for the list
            // to open.
            if (runCatching { songList() }.isFailure) {
                folders(771).requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap(string(R.string.main_sheet_all), R.id.li_song_container)
                Host.runUntil(1_000) { false }
            }
            return songList().requireView().findViewById(R.id.songlist_recycle)
        }

        fun Main1Activity.tapSong(title: String) {
            songRows().tap(title, R.id.songlist_item_container)
            // Waits until the service exists, reports status 10 and holds the tapped song, so
            // callers can read the mini player right away.
            Host.runUntil { PlayControlManager.playService?.getPlayStatus() == 10 && current() == title }
        }

        /** Plays all songs of "All songs"; returns the list's order. */
        fun Main1Activity.playAll(): List<String> {
            // The row texts are read before play_all is pressed, so the returned list is the
            // list's own order, which tests compare with the queue.
            val rows = songRows().rowTexts()
            songList().requireView().findViewById<View>(R.id.play_all).performClick()
            Host.runUntil { PlayControlManager.playService?.getPlayStatus() == 10 }
            return rows
        }

        /** The rows in the order the list places them. */
        fun RecyclerView.rowsInPlace() = laidOut().let { (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.texts().first { t -> t.isNotEmpty() } } }

        fun touch(v: View, action: Int, x: Float) {
            val t = SystemClock.uptimeMillis()
            // The down time and the event time are both now and y is fixed at 10, so only the
            // action and x vary; a swipe is a DOWN at one x followed by an UP at another.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
    }

    @Test
    fun tappingASongPlaysItAndTheMiniPlayerShowsIt() {
        val main = open("Alpha", "Beta", "Gamma")
        main.tapSong("Beta")
        assertEquals(10, service.getPlayStatus())
        assertEquals("Beta", main.title())
        assertEquals("Artist 1", main.findViewById<TextView>(R.id.main_play_singer).text.toString())
        assertTrue(service.mediaPlayer()!!.isPlaying)
        // Playing a song stamps its lastPlayTime in the song table.
        assertTrue(SongDao.findByPath(service.getPlaySong()!!.path)!!.lastPlayTime > 0)
        main.tapSong("Gamma")
        assertEquals("Gamma", main.title())
        assertEquals(10, service.getPlayStatus())
        // After a tap all three titles, including the never-tapped Alpha, are stored in
        // PlaySongDao; sorting makes the check ignore their order.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), PlaySongDao.allSongs.map { SongDao.findByPath(it.path)!!.title }.sorted())
    }

    @Test
    fun miniPlayerPlayButtonPausesAndResumes() {
        val main = open("Alpha", "Beta")
        main.tapSong("Alpha")
        main.click(R.id.main_play_play)
        assertNotEquals(10, service.getPlayStatus())
        assertFalse(service.mediaPlayer()!!.isPlaying)
        val at = service.getProgress()
        // While paused, the progress must stay the same across 1.5 s of looper time.
        Host.runUntil(1_500) { false }
        assertEquals(at, service.getProgress())
        main.click(R.id.main_play_play)
        assertEquals(10, service.getPlayStatus())
        assertTrue(service.mediaPlayer()!!.isPlaying)
        assertEquals("Alpha", main.title())
    }

    @Test
    fun nextAndPreviousFollowThePlayMode() {
        val main = open("Alpha", "Beta", "Gamma")
        val order = main.playAll()
        assertEquals(order, queue())
        assertEquals(order[0], main.title())
        main.click(R.id.main_play_next)
        assertEquals(order[1], main.title())
        // Two steps back from order[1] pass order[0] and wrap to the last song, order[2].
        main.click(R.id.main_play_pre)
        main.click(R.id.main_play_pre)
        assertEquals(order[2], main.title())
        assertEquals(10, service.getPlayStatus())

        // The mode button cycles 21 → 22 → 23 → 21, and a toast announces each step. In mode 22
        // the next button still advances, here wrapping from order[2] to order[0].
        main.click(R.id.main_play_mode)
        assertEquals(22, service.getPlayMode())
        assertEquals(string(R.string.repeat_play), toast())
        main.click(R.id.main_play_next)
        assertEquals(order[0], main.title())

        main.click(R.id.main_play_mode)
        assertEquals(23, service.getPlayMode())
        assertEquals(string(R.string.shuffle_play), toast())
        // In mode 23 each of six next presses must change the song and stay within the played
        // list.
        repeat(6) {
            val before = main.title()
            main.click(R.id.main_play_next)
            assertNotEquals(before, main.title())
            assertTrue(main.title() in order)
        }
        main.click(R.id.main_play_mode)
        assertEquals(21, service.getPlayMode())
        assertEquals(string(R.string.sequence_play), toast())
    }

    @Test
    fun miniPlayerTapOpensThePlayPageWhereTheSeekBarSeeks() {
        val main = open("Alpha", "Beta")
        main.tapSong("Beta")
        val container = main.findViewById<View>(R.id.main_play_container)
        // A DOWN at x 10 and an UP at x 15 is a 5 px move, which counts as a tap. The mini player
        // is hidden, and the play page shows the same song, its singer and its 03:00 length.
        touch(container, MotionEvent.ACTION_DOWN, 10f)
        touch(container, MotionEvent.ACTION_UP, 15f)
        Host.runUntil(500) { false }
        assertEquals(View.GONE, container.visibility)
        assertEquals("Beta", shown(main.findViewById(R.id.play_fragment_name)))
        assertEquals("Artist 1", main.findViewById<TextView>(R.id.play_fragment_singer).text.toString())
        assertEquals("03:00", main.findViewById<TextView>(R.id.play_fragment_song_duration).text.toString())

        val bar = main.findViewById<SeekBar>(R.id.play_fragment_seekBar)
        assertEquals(Host.DURATION, bar.max)
        // The bar is measured and laid out at 1000 × 60 so that a touch can map to a progress; x
        // is the middle of the track between the paddings.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 60)
        val x = bar.paddingLeft + (1000 - bar.paddingLeft - bar.paddingRight) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) touch(bar, action, x)
        // A touch at the middle of the track must land within 1 s of half of Host.DURATION. After
        // 1.5 s, both the service and the bar must be no more than 10 s past that target.
        assertEquals(Host.DURATION / 2.0, bar.progress.toDouble(), 1_000.0)
        val target = bar.progress
        Host.runUntil(1_500) { false }
        assertTrue(service.getProgress() in target..target + 10_000)
        assertTrue(bar.progress in target..target + 10_000)
        assertEquals(10, service.getPlayStatus())

        main.click(R.id.play_fragment_back)
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun playPageButtonsPauseSkipAndFavourite() {
        val main = open("Alpha", "Beta")
        val order = main.playAll()
        // A DOWN and an UP at the same x open the play page, whose own play, next, previous and
        // star buttons are then used.
        touch(main.findViewById(R.id.main_play_container), MotionEvent.ACTION_DOWN, 10f)
        touch(main.findViewById(R.id.main_play_container), MotionEvent.ACTION_UP, 10f)
        Host.runUntil(300) { false }
        main.click(R.id.play_fragment_play_play)
        assertNotEquals(10, service.getPlayStatus())
        main.click(R.id.play_fragment_play_play)
        assertEquals(10, service.getPlayStatus())
        main.click(R.id.play_fragment_play_next)
        assertEquals(order[1], shown(main.findViewById(R.id.play_fragment_name)))
        main.click(R.id.play_fragment_play_pre)
        assertEquals(order[0], shown(main.findViewById(R.id.play_fragment_name)))
        main.click(R.id.play_fragment_play_star)
        assertTrue(SongDao.findAllSongs().first { it.title == order[0] }.isFavorite)
        // The star button must switch to the checked like icon, which is checked through the
        // drawable's source resource.
        assertEquals(R.mipmap.ic_player_panel_track_like_checked, shadowOf(main.findViewById<android.widget.ImageView>(R.id.play_fragment_play_star).drawable).createdFromResId)
    }

    @Test
    fun unpluggingTheHeadsetPausesAndMediaButtonsControlPlayback() {
        val main = open("Alpha", "Beta")
        val order = main.playAll()
        // Sends a media-button broadcast to this package carrying a key-up event, then lets 300 ms
        // pass for the receiver.
        fun button(code: Int) {
            main.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(main.packageName)
                    .putExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code)))
            Host.runUntil(300) { false }
        }
        button(android.view.KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(order[1], main.title())
        button(android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertEquals(order[0], main.title())
        // A headset-plug broadcast with state 0 must pause playback and change the mini player's
        // play button image, checked here by its numeric resource id; the headset hook key then
        // resumes playback.
        main.sendBroadcast(Intent(android.media.AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        Host.runUntil(300) { false }
        assertNotEquals(10, service.getPlayStatus())
        assertEquals(2131558449, shadowOf(main.findViewById<android.widget.ImageView>(R.id.main_play_play).drawable).createdFromResId)
        button(android.view.KeyEvent.KEYCODE_HEADSETHOOK)
        assertEquals(10, service.getPlayStatus())
    }

    @Test
    fun miniPlayerMoreButtonShowsAndHidesTheExtraRow() {
        val main = open("Alpha")
        val row = main.findViewById<View>(R.id.main_play_detail_container)
        // The extra row starts hidden, and each press of the settings button flips it.
        assertEquals(View.GONE, row.visibility)
        main.click(R.id.main_play_setting)
        assertEquals(View.VISIBLE, row.visibility)
        main.click(R.id.main_play_setting)
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun swipingTheMiniPlayerSkipsAndVibratesWhenTouchIsOn() {
        val main = open("Alpha", "Beta", "Gamma")
        val order = main.playAll()
        // Goes to the Settings tab, flips the touch row (which SettingsTest shows starts off) and
        // returns to the folder tab before swiping.
        main.click(R.id.main_title_left_ly)
        main.click(R.id.setting_fragment_touch_ly)
        main.click(R.id.main_title_folder_ly)
        val container = main.findViewById<View>(R.id.main_play_container)
        // A swipe from x 500 to x 300, 200 px to the left, skips to the next song and makes a 1 ms
        // vibration. The reverse swipe goes back to order[0] and leaves the mini player visible.
        touch(container, MotionEvent.ACTION_DOWN, 500f)
        touch(container, MotionEvent.ACTION_UP, 300f)
        Host.runUntil(300) { false }
        assertEquals(order[1], main.title())
        val vibrator = shadowOf(main.getSystemService(android.content.Context.VIBRATOR_SERVICE) as android.os.Vibrator)
        assertEquals(1L, vibrator.milliseconds)
        touch(container, MotionEvent.ACTION_DOWN, 300f)
        touch(container, MotionEvent.ACTION_UP, 500f)
        Host.runUntil(300) { false }
        assertEquals(order[0], main.title())
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun favouriteFromTheMiniPlayer() {
        val main = open("Alpha", "Beta")
        main.tapSong("Alpha")
        // Each press flips the song's isFavorite flag and shows the matching toast; the icon is
        // checked only for the liked state.
        main.click(R.id.main_play_like)
        assertTrue(SongDao.findAllSongs().first { it.title == "Alpha" }.isFavorite)
        assertEquals(string(R.string.str_love), toast())
        assertEquals(R.drawable.icon_player_default_like_select, shadowOf(main.findViewById<android.widget.ImageView>(R.id.main_play_like).drawable).createdFromResId)
        main.click(R.id.main_play_like)
        assertFalse(SongDao.findAllSongs().first { it.title == "Alpha" }.isFavorite)
        assertEquals(string(R.string.str_not_love), toast())
    }

    @Test
    fun queuePopupPlaysRemovesAndReordersSongs() {
        val main = open("Alpha", "Beta", "Gamma")
        val order = main.playAll()
        main.click(R.id.main_play_list)
        // The popup is the application's latest popup window. Its content holds exactly one
        // RecyclerView, which lists the queue in play order.
        val popup = shadowOf(com.elritia.musicoco.app.App.instance).latestPopupWindow!!
        assertTrue(popup.isShowing)
        val list = popup.contentView as android.view.ViewGroup
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        assertEquals(order, rows.rowTexts())

        // The reorder callback sits in ItemTouchHelper's private mCallback field and is read by
        // reflection. onMove from adapter position 0 to position 2 is called directly instead of
        // simulating a drag.
        val helper = rows.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(2)!!)
        Host.runUntil(300) { false }
        // Moving the first of [0, 1, 2] to the end gives [1, 2, 0]. The service queue, PlaySongDao
        // and the laid-out rows must all agree, and the current song, order[0], must keep playing.
        val moved = listOf(order[1], order[2], order[0])
        assertEquals(moved, queue())
        assertEquals(moved, PlaySongDao.allSongs.map { SongDao.findByPath(it.path)!!.title })
        assertEquals(moved, rows.rowsInPlace())
        assertEquals(order[0], main.title())
        assertEquals(10, service.getPlayStatus())

        // The remove image of the row showing order[2] gets DOWN, MOVE and UP. Removing that song
        // leaves [order[1], order[0]] and does not change the current song.
        val remove = (0 until rows.childCount).map { rows.getChildAt(it) }.first { order[2] in it.texts() }.findViewById<View>(R.id.musicoco_playing_list_item_img)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) touch(remove, action, 1f)
        Host.runUntil(400) { false }
        assertEquals(listOf(order[1], order[0]), queue())
        assertEquals(listOf(order[1], order[0]), rows.rowsInPlace())
        assertEquals(order[0], main.title())

        // Tapping a row's content plays that song and closes the popup.
        rows.tap(order[1], R.id.musicoco_playing_list_item_content)
        assertEquals(order[1], main.title())
        assertEquals(10, service.getPlayStatus())
        assertFalse(popup.isShowing)

        // Deleting through PlaySongDao directly changes the stored queue without going through the
        // popup.
        PlaySongDao.deleteSongs(listOf(com.elritia.musicoco.aidl.PlaySong(SongDao.findAllSongs().first { it.title == order[1] }.data)))
        assertEquals(listOf(order[0]), PlaySongDao.allSongs.map { SongDao.findByPath(it.path)!!.title })
    }

    @Test
    fun aRestartRestoresTheLastSongWithoutPlaying() {
        // Starts through Host.startMain to keep the controller, so the activity can be driven
        // through pause, stop and destroy.
        Host.laySongs("Alpha", "Beta", "Gamma")
        SleepTimerPopupManager.playListPopup = null
        val controller = Host.startMain()
        val main = controller.get()
        main.tapSong("Gamma")
        service.seekTo(42_000)
        // One press of the mode button sets mode 22, and pressing play then pauses Gamma at or
        // after 42 s.
        main.click(R.id.main_play_mode)
        main.click(R.id.main_play_play)
        val at = service.getProgress()
        val first = service
        // Destroying the only activity must also release the service, so playService goes back to
        // null.
        controller.pause().stop().destroy()
        Host.runUntil(500) { false }
        assertNull(PlayControlManager.playService)

        // A fresh activity must bind a new service instance, which restores Gamma, its paused
        // position and mode 22 without starting playback; only pressing play resumes it.
        val again = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        Host.runUntil { PlayControlManager.playService != null }
        Host.runUntil(500) { false }
        assertTrue(service !== first)
        assertEquals("Gamma", again.title())
        assertNotEquals(10, service.getPlayStatus())
        assertTrue(at >= 42_000)
        assertEquals(at, service.getProgress())
        assertEquals(22, service.getPlayMode())
        again.click(R.id.main_play_play)
        assertEquals(10, service.getPlayStatus())
        assertEquals("Gamma", current())
    }

    @Test
    fun screenOffWhilePlayingOpensTheLockScreen() {
        // With a TestScheduler as RxJava's computation scheduler, the lock screen's one-second
        // timers run only when advanceTimeBy is called.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val main = open("Alpha", "Beta")
        val order = main.playAll()
        // The second queued song's stored duration is changed to 65 000 ms, so its total reads
        // 1:05 rather than the 3:00 of the first song.
        SongDao.save(SongDao.findByPath(service.getPlayList()[1].path)!!.apply { duration = 65_000 })
        // Screen off while playing must start LockActivity; the test then builds that activity
        // from the captured intent.
        main.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        Host.runUntil(300) { false }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LockActivity::class.java.name, intent.component!!.className)
        val lock = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        // Advances virtual time by one second, lets the looper run for 400 ms and returns the
        // total duration label.
        fun tick(): String {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            Host.runUntil(400) { false }
            return lock.findViewById<TextView>(R.id.lock_total_duration).text.toString()
        }
        fun shownTime() = lock.findViewById<TextView>(R.id.lock_curr_duration).text.toString()
        fun playerTime() = service.getProgress().let { lock.getString(R.string.song_time, it / 60000, it % 60000 / 1000) }
        assertEquals(order[0], lock.findViewById<TextView>(R.id.lock_song_name).text.toString())
        Host.runUntil(1_500) { false }
        assertEquals("3:00", tick())
        lock.findViewById<View>(R.id.lock_control_next).performClick()
        Host.runUntil(300) { false }
        assertEquals(order[1], current())
        assertEquals("1:05", tick())
        lock.findViewById<View>(R.id.lock_control_pre).performClick()
        Host.runUntil(300) { false }
        assertEquals(order[0], current())
        Host.runUntil(1_500) { false }
        // After the pause, three ticks must leave the current-time label equal to the player's
        // progress, formatted with song_time as minutes and seconds.
        lock.findViewById<View>(R.id.lock_control_play).performClick()
        assertNotEquals(10, service.getPlayStatus())
        repeat(3) { tick() }
        assertEquals(playerTime(), shownTime())
        // No log line under the MobclickAgent tag may mention locking.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").none { "locking" in it.msg })

        // With playback paused, a second screen off must start no activity.
        main.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        Host.runUntil(300) { false }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun sleepTimerAtZeroStopsPlayback() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Host.laySongs("Alpha", "Beta")
        SleepTimerPopupManager.playListPopup = null
        val controller = Host.startMain()
        val main = controller.get()
        main.tapSong("Alpha")
        // The choose-time button shows 15MIN. After 61 virtual seconds the settings label shows
        // 14:00 and playback continues.
        main.click(R.id.main_play_choose_time)
        assertEquals("15MIN", main.findViewById<TextView>(R.id.main_play_message).text.toString())
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        Host.runUntil(300) { false }
        assertEquals("14:00", main.findViewById<TextView>(R.id.setting_fragment_timeoff_time).text.toString())
        assertEquals(10, service.getPlayStatus())
        val player = service
        // Another 14 minutes passes the 15 minutes in total, which must finish the activity. Once
        // the activity is destroyed, the old service instance must no longer report status 10.
        clock.advanceTimeBy(14, TimeUnit.MINUTES)
        Host.runUntil(300) { false }
        assertTrue(main.isFinishing)
        controller.pause().stop().destroy()
        Host.runUntil(500) { false }
        assertNotEquals(10, player.getPlayStatus())
    }

    @Test
    fun backKeepsPlayingAndExitStopsPlayback() {
        Host.laySongs("Alpha")
        SleepTimerPopupManager.playListPopup = null
        val controller = Host.startMain()
        val main = controller.get()
        main.tapSong("Alpha")
        // The first back press starts nothing. The second sends the home intent while the activity
        // keeps running and playback continues.
        main.onBackPressed()
        Host.runUntil(500) { false }
        assertEquals(null, shadowOf(main).nextStartedActivity)
        main.onBackPressed()
        val home = shadowOf(main).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
        assertEquals(10, service.getPlayStatus())

        // Exit in the Settings tab must finish the activity, and destroying the activity stops the
        // service that was playing.
        main.click(R.id.main_title_left_ly)
        main.click(R.id.setting_fragment_exit)
        assertTrue(main.isFinishing)
        val player = service
        controller.pause().stop().destroy()
        Host.runUntil(500) { false }
        assertNotEquals(10, player.getPlayStatus())
    }
}
