/*
 * Checks which song the playback service moves to when the current one runs out, in the default
 * mode 21, in mode 22 and in mode 23. It uses PlaybackTest's companion helpers to open the main
 * screen over fake songs and to read the service. Each song end is forced by seeking near the end
 * and idling the main looper.
 */
package com.elritia.musicoco

import android.os.Looper
import com.elritia.musicoco.PlaybackTest.Companion.current
import com.elritia.musicoco.PlaybackTest.Companion.open
import com.elritia.musicoco.PlaybackTest.Companion.playAll
import com.elritia.musicoco.PlaybackTest.Companion.service
import com.elritia.musicoco.PlaybackTest.Companion.title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** What the service plays when a song ends, per play mode. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealViewAnimator::class])
class PlayModeRulesTest {
    /** Lets the playing song run to its end. */
    private fun finishSong() {
        // Seeking 500 ms before Host.DURATION and idling 500 ms at a time allows at most 20 × 500
        // = 10 s of looper time. A progress under 5 s means the next track has started from its
        // beginning; if that never happens, the helper fails.
        service.seekTo(Host.DURATION - 500)
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (service.getProgress() < 5_000) return
        }
        throw AssertionError("the song never ended")
    }

    @Test
    fun sequenceGoesOnAndWrapsToTheFirstSong() {
        val main = open("Alpha", "Beta", "Gamma")
        val order = main.playAll()
        // With three songs each end moves one step, order[0] → order[1] → order[2], and the third
        // end wraps back to order[0], which the mini player title must also show.
        finishSong()
        assertEquals(order[1], current())
        finishSong()
        finishSong()
        assertEquals(order[0], current())
        assertEquals(order[0], main.title())
        assertEquals(10, service.getPlayStatus())
    }

    @Test
    fun repeatOneReplaysTheSongFromItsStart() {
        val main = open("Alpha", "Beta", "Gamma")
        val order = main.playAll()
        // In mode 22 an ended song starts again instead of advancing, and the progress check shows
        // that it restarted rather than staying at its end.
        service.setPlayMode(22)
        finishSong()
        assertEquals(order[0], current())
        assertEquals(10, service.getPlayStatus())
        assertTrue(service.getProgress() < 5_000)
    }

    @Test
    fun shuffleOnlyPicksQueuedSongs() {
        val main = open("Alpha", "Beta", "Gamma", "Delta")
        main.playAll()
        // Cutting the queue to its first three songs lets the test check that shuffle never picks
        // the fourth library song.
        service.setPlayList(service.getPlayList().take(3), 0, -1)
        Host.runUntil(300) { false }
        val queued = PlaybackTest.queue()
        service.setPlayMode(23)
        val seen = HashSet<String>()
        repeat(12) {
            val before = current()
            finishSong()
            assertTrue(current() != before)
            assertTrue(current() in queued)
            assertEquals(10, service.getPlayStatus())
            seen.add(current())
        }
        // Twelve ends over three songs must reach each of them at least once.
        assertEquals(queued.toSet(), seen)
    }
}
