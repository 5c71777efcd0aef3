/*
 * Play/pause button handler: toggles playback on the shared service, then sets the button icon and
 * reports to the tracker from the status read after the toggle.
 */
package unnamed

import android.view.View
import android.widget.ImageView

object PlayPauseClickListener : View.OnClickListener {
    val instance get() = this


    override fun onClick(v: View?) {
        val state = PlayControlManager.instance.playService?.playStatus
        // In states 12 and 10 a click pauses, in any other state it plays
        if (state == 12 || state == 10) {
            PlayControlManager.instance.playService?.pause()
        } else {
            PlayControlManager.instance.playService?.play()
        }
        // Status is read again so the icon follows the service's result. With no service, nothing
        // is called, both reads are null and the second icon is set. v must be a non-null
        // ImageView or the cast throws.
        val newState = PlayControlManager.instance.playService?.playStatus
        (v as ImageView).setImageResource(if (newState == 12 || newState == 10)
            2131558447
        else
            2131558449)

        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerState(newState == 12 || newState == 10)
    }

}
