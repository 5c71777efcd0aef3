/*
 * Toggles the playing song's favorite flag like the icon listener, and also reports the new flag
 * to analytics when they are enabled. It then refreshes the song cache and posts a PlaybackEvent
 * on the default EventBus, whether or not a song is playing.
 */
package unnamed

import com.elritia.musicoco.R
import android.view.View
import android.widget.ImageView
import org.greenrobot.eventbus.EventBus

object FavoriteToggleClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        val playing = PlayControlManager.playService?.playSong
        playing?.let {
            val pathId = it.path
            SongDao.toggleFavorite(pathId)
            // The song is looked up after the toggle, so both the icon and analytics see the new
            // value; a null lookup throws at song!!.
            val song = SongDao.findByPath(pathId)
            (view as ImageView).setImageResource(if (song!!.isFavorite) R.mipmap.ic_player_panel_track_like_checked else R.mipmap.ic_player_panel_track_like_normal)
            // 统计数据
            PlayingAnalytics.instance.ifEnabled()?.trackPlayingLike(song.isFavorite)
        }

        // 收藏歌曲,刷新歌单歌曲
        LocalSongScanner.instance.refreshSongCache(true);
        // 收藏歌曲,刷新播放歌曲
        EventBus.getDefault().post(PlaybackEvent())
    }

}
