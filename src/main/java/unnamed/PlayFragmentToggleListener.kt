/*
 * Handles the player panel's play/pause button in the same way as the lock-screen toggle. A status
 * of 12 or 10 counts as playing, so a click pauses and shows the fragment's ad; otherwise it plays
 * and hides the ad. The icon and the analytics state come from the status read again after the
 * call.
 */
package unnamed

import com.elritia.musicoco.R
import android.view.View
import android.widget.ImageView

import com.elritia.musicoco.main.fragment.PlayFragment

class PlayFragmentToggleListener(val fragment: PlayFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no service, let still runs on null and gives false, so the play branch runs and
        // hideAd is still called.
        val playing = PlayControlManager.playService?.playStatus.let {
            it == 12 || it == 10
        }
        if (playing) {
            PlayControlManager.playService?.pause()
            fragment.faceBookADHelper.showAd()
        } else {
            PlayControlManager.playService?.play()
            fragment.faceBookADHelper.hideAd()
        }

        // 这里的图标与当前播放状态相反
        val playState = PlayControlManager.playService?.playStatus
        val switchState = !(playState == 12 || playState == 10)


        val iconRes = if (switchState == true) R.mipmap.ic_player_panel_play else R.mipmap.ic_player_panel_pause
        (view as ImageView).setImageResource(iconRes)

        // 统计数据
        PlayingAnalytics.instance.ifEnabled()?.trackPlayingState(!switchState)
    }

}
