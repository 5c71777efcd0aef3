/*
 * Toggles the favorite flag of the song the play service is playing, then refreshes the button and
 * caches. With a playing song it flips the flag in SongDao and reads the song back, so the toast,
 * icon and like tracking show the stored state.
 */
package unnamed

import com.elritia.musicoco.R
import android.view.View
import android.widget.ImageView
import com.elritia.musicoco.aidl.PlaySong
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.modle.SongInfo
import org.greenrobot.eventbus.EventBus

// 喜欢按钮的点击事件
class FavoriteClickListener(private val activity: Main1Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val musicService = PlayControlManager.instance.playService
        val playingSong: PlaySong? = musicService?.playSong
        if (playingSong != null) {
            SongDao.toggleFavorite(playingSong.path)
            val now: SongInfo? = SongDao.findByPath(playingSong.path)
            ToastUtils.show(activity.getString(if (now!!.isFavorite) R.string.str_love else R.string.str_not_love))
            (v as ImageView).setImageResource(if (now.isFavorite) R.drawable.icon_player_default_like_select else R.drawable.ic_favorite)
            PlayerEventTracker.instance.enabledOrNull()?.trackPlayerLike(now.isFavorite)
        }
        // The song cache refresh and the PlaybackEvent post run even when no song is playing.
        LocalSongScanner.instance.refreshSongCache(true)
        EventBus.getDefault().post(PlaybackEvent())
    }
}
