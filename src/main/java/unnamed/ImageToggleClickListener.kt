/*
 * Click handler that advances the play mode and sets the clicked ImageView's icon to match the
 * service's new mode.
 */
package unnamed

import android.view.View
import android.widget.ImageView

/**
 * 播放模式切换
 */
object ImageToggleClickListener: View.OnClickListener {

    override fun onClick(view: View?) {
        PlayControlManager.changePlayMode()
        (view as ImageView).setImageResource(PlayControlManager.getPlayModeIconRes(PlayControlManager.playService?.playMode))
    }

}
