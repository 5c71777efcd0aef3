/*
 * Turns media-button key presses into calls on the running player service, acting only on key
 * release so that each press acts once.
 */
package com.elritia.musicoco.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import unnamed.PlayControlManager

/**
 * Media buttons (wired headset, Bluetooth): play/pause, next, previous.
 */
class HeadphoneWireControlReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
        if (event.action != KeyEvent.ACTION_UP) return
        // When no player service is available, the press is dropped.
        val service = PlayControlManager.playService ?: return
        when (event.keyCode) {
            // Headset hook and play/pause both toggle: a playing service pauses, and any other
            // status starts playback.
            KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ->
                if (service.playStatus == PlayService.PLAYING) service.pause() else service.play()
            KeyEvent.KEYCODE_MEDIA_PLAY -> service.play()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> service.pause()
            KeyEvent.KEYCODE_MEDIA_NEXT -> service.playNext()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> service.playPrevious()
        }
    }
}
