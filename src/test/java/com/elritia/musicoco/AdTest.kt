/*
 * Robolectric tests of native ad rows in the folder and song lists, and of the ad box on the play
 * page. LoadedAds shadows NativeAdBase, so isAdLoaded answers from a shared set that the test
 * fills. Refreshes come from posting ListRefreshEvent or PlaybackEvent on the default EventBus, or
 * from calling the song list's ad listener directly. The helpers in PlaybackTest and Kit open the
 * screens. Each check reads ad positions from the adapter's data, so it tests where ads sit and
 * not only how many there are.
 */
package com.elritia.musicoco

import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.Kit.folders
import com.elritia.musicoco.Kit.songList
import com.elritia.musicoco.PlaybackTest.Companion.click
import com.elritia.musicoco.PlaybackTest.Companion.service
import com.elritia.musicoco.PlaybackTest.Companion.songRows
import com.elritia.musicoco.PlaybackTest.Companion.tapSong
import com.elritia.musicoco.PlaybackTest.Companion.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.facebook.ads.NativeAdBase
import com.elritia.musicoco.modle.Sheet
import unnamed.AdItem
import org.greenrobot.eventbus.EventBus
import unnamed.ListRefreshEvent
import unnamed.PlaybackEvent
import unnamed.SheetDao

/** The ad network's side: the ads in [loaded] have loaded. */
@Implements(NativeAdBase::class)
class LoadedAds {
    /**
     * An ad counts as loaded only while this set holds it; the test adds entries and clears the
     * set to choose which slots are filled.
     */
    companion object { val loaded = HashSet<NativeAdBase>() }
    /**
     * Robolectric injects the real NativeAdBase that this shadow belongs to.
     */
    @org.robolectric.annotation.RealObject lateinit var ad: NativeAdBase
    @Implementation fun isAdLoaded() = ad in loaded
}

/** Ads for a user who has not paid, while the ad network answers every load with an error. */
@RunWith(RobolectricTestRunner::class)
class AdTest {

    /**
     * The adapter's backing list, with songs or folders and ads mixed; the cast throws if the
     * adapter is not a BaseQuickAdapter.
     */
    private fun RecyclerView.data() = (adapter as BaseQuickAdapter<*, *>).data

    /**
     * Indices of the data list that hold an AdItem.
     */
    private fun RecyclerView.adRows() = data().indices.filter { data()[it] is AdItem }

    /** A later slot's ad loaded before an earlier one: it takes the next place in the list, and an ad that loads late goes after those shown. */
    @Test
    @Config(shadows = [LoadedAds::class], instrumentedPackages = ["com.facebook.ads"])
    fun loadedAdsTakeTheirPlacesBetweenTheRows() {
        // 24 songs, so the song-list checks below can place ads at index 24 (after every song), at
        // 0 and at 13.
        val main = PlaybackTest.open(*Array(24) { "Song%02d".format(it) })
        val folders = main.folders(771)
        (1..10).forEach { SheetDao.saveSheet(Sheet("Sheet$it", "").apply { sheetId = it }) }
        EventBus.getDefault().post(ListRefreshEvent())
        // Only slot 1 has loaded and slot 0 has not, and after the refresh the ad sits at index
        // 12, right after the twelve rows.
        LoadedAds.loaded.add(folders.adList[1])
        EventBus.getDefault().post(ListRefreshEvent())
        val folderRows = folders.requireView().findViewById<RecyclerView>(R.id.filter_recycle)
        assertEquals(listOf(12), folderRows.adRows())

        val rows = main.songRows()
        val songs = main.songList()
        // With only slot 2 loaded, its ad goes to index 24, after all 24 songs.
        LoadedAds.loaded.add(songs.adList[2])
        EventBus.getDefault().post(PlaybackEvent())
        assertEquals(listOf(24), rows.adRows())
        // After the set is cleared, only slot 0 loads, and its ad takes index 0.
        LoadedAds.loaded.clear()
        LoadedAds.loaded.add(songs.adList[0])
        EventBus.getDefault().post(PlaybackEvent())
        assertEquals(listOf(0), rows.adRows())
        // Slot 1 reports through the listener and not through a refresh; it lands at 13, with
        // twelve songs between the two ads.
        LoadedAds.loaded.add(songs.adList[1])
        songs.adListener.onAdLoaded(songs.adList[1])
        assertEquals(listOf(0, 13), rows.adRows())
    }

    @Test
    fun failedAdsLeaveNoRowsInTheListsAndNoneOnThePausedPlayPage() {
        val main = PlaybackTest.open(*Array(14) { "Song%02d".format(it) })
        val folderRows = main.folders(771).requireView().findViewById<RecyclerView>(R.id.filter_recycle)
        // The folder list keeps one ad slot but shows only its two built-in rows.
        assertEquals(1, main.folders(771).adList.size)
        assertEquals(2, folderRows.data().size)

        val rows = main.songRows()
        // The song list has two ad slots, yet after the looper runs its data holds just the 14
        // songs.
        assertEquals(2, main.songList().adList.size)
        Host.runUntil(500) { false }
        assertEquals(14, rows.data().size)
        assertTrue(rows.data().none { it is AdItem })

        // Starts a song, then pauses it from the mini player (the status is no longer 10), then
        // touches the mini player with a down and up pair.
        main.tapSong("Song00")
        main.click(R.id.main_play_play)
        assertNotEquals(10, service.getPlayStatus())
        touch(main.findViewById(R.id.main_play_container), MotionEvent.ACTION_DOWN, 10f)
        touch(main.findViewById(R.id.main_play_container), MotionEvent.ACTION_UP, 10f)
        Host.runUntil(500) { false }
        val ad = main.findViewById<ViewGroup>(R.id.native_ad_container)
        // The ad box is on screen but holds no views.
        assertTrue(ad.isShown)
        assertEquals(0, ad.childCount)
        // The ad box stays empty through a play and a pause from the play page.
        main.click(R.id.play_fragment_play_play)
        assertEquals(10, service.getPlayStatus())
        main.click(R.id.play_fragment_play_play)
        assertNotEquals(10, service.getPlayStatus())
        assertEquals(0, ad.childCount)
    }
}
