/*
 * Records a lock-screen skip when tracking is enabled, then plays the next track.
 */
package unnamed

import android.view.View

object LockNextClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        LockScreenEventTracker.instance.enabledOrNull()?.trackLockNext()
        PlayControlManager.playService?.playNext()
    }

}
