/*
 * Checks that view ids and a few literal resource ids still match the app's resources under
 * Robolectric. The first test parses each `public static final int NAME = VALUE;` line of
 * R$id.java and requires R.id to have a field of that name with the same value. The second
 * resolves five literal ids and compares the type/name part that follows the package prefix.
 */
package com.elritia.musicoco

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test
    fun viewIdsKeepTheValuesOfRIdJava() {
        val table = Regex("public static final int (\\w+) = (\\d+);")
            .findAll(File("src/main/java/com/elritia/musicoco/R\$id.java").readText())
            .associate { it.groupValues[1] to it.groupValues[2].toInt() }
        // The parsed table must hold exactly 579 entries, so an id added to or dropped from that
        // file fails here even when every remaining value still agrees.
        assertEquals(579, table.size)
        table.forEach { (name, value) -> assertEquals(name, value, R.id::class.java.getField(name).getInt(null)) }
    }

    @Test
    fun numericLiteralsNameTheirResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("layout/activity_splash", resources.getResourceName(2131427453).substringAfter(':'))
        assertEquals("anim/play_page_enter", resources.getResourceName(0x7f010022).substringAfter(':'))
        assertEquals("mipmap/timer_15", resources.getResourceName(0x7f0d000b).substringAfter(':'))
        assertEquals("string/tips", resources.getResourceName(2131624122).substringAfter(':'))
        assertEquals("style/DialogTheme", resources.getResourceName(0x7f0f0117).substringAfter(':'))
    }
}
