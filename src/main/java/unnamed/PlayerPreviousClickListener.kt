package unnamed

import android.view.View

object PlayerPreviousClickListener : View.OnClickListener {
	val instance get() = this

	override fun onClick(view: View?) {
		// Tracking runs even when playService is null and nothing is played.
		PlayerEventTracker.instance.enabledOrNull()?.trackPlayerPre()
		PlayControlManager.instance.playService?.playPrevious()
	}
}
