package unnamed

import android.view.View

class RepeatModeClickListener(private val panel: PlayerPanel) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 切换播放模式
        // The mode changes first, so the icon update reads the new mode.
        PlayControlManager.changePlayMode()

        // 刷新播放模式图标
        panel.playModeIcon.setImageResource(PlayControlManager.getPlayModeIconRes(PlayControlManager.playService?.playMode))
    }

}
