/*
 * Lays three song files and runs the full start path through Host.start. It then checks that the
 * scan stored all three titles and that the main window is shown.
 */
package com.elritia.musicoco

import com.elritia.musicoco.main.Main1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SongDao

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartScansTheSongsAndShowsTheMainScreen() {
        Host.laySongs("Alpha", "Beta", "Gamma")
        val main: Main1Activity = Host.start()
        assertEquals(listOf("Alpha", "Beta", "Gamma"), SongDao.findAllSongs().map { it.title }.sorted())
        assertTrue(main.window.decorView.isShown)
    }
}
