/*
 * Base activity whose exit() stops the playback service before closing itself.
 */
package com.elritia.musicoco.app

import android.content.Intent
import com.elritia.musicoco.service.PlayService
import me.yokeyword.fragmentation.SupportActivity

open class RootActivity : SupportActivity() {

    fun exit() {
        stopService(Intent(this, PlayService::class.java))
        finish()
    }
}
