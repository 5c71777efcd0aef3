/*
 * Moves to the next play mode on each click and shows a toast with the mode's name.
 */
package unnamed

import com.elritia.musicoco.R
import android.view.View
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.service.PlayService

class PlayModeClickListener(private val activity: Main1Activity) : View.OnClickListener {
	override fun onClick(view: View?) {
		PlayControlManager.instance.changePlayMode()
		// The mode is read after the change, so the toast names the new mode. A null service falls
		// to the sequence hint.
		val playMode = PlayControlManager.instance.playService?.playMode
		val hint = when (playMode) {
			PlayService.REPEAT_ONE -> R.string.repeat_play
			PlayService.SHUFFLE -> R.string.shuffle_play
			else -> R.string.sequence_play
		}
		ToastUtils.show(activity.getString(hint))
	}
	
	}
