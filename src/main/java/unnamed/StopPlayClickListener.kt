package unnamed

import android.view.View

object StopPlayClickListener : View.OnClickListener {
	override fun onClick(view: View?) {
		// Tracking runs even when getPlayService returns null and nothing is stopped.
		PlayerEventTracker.instance.ifEnabled()?.trackPlayerPre()
		PlayControlManager.instance.getPlayService()?.stop()
	}
}
