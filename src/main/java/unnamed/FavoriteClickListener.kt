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
        val musicService = PlayerManager.instance.getPlayService()
        val playingSong: PlaySong? = musicService?.song
        if (playingSong != null) {
            SongInfoStore.toggleFavorite(playingSong.path)
            val now: SongInfo? = SongInfoStore.findByPath(playingSong.path)
            activity.showToast(activity.getString(if (now!!.isFavorite) R.string.str_love else R.string.str_not_love))
            (v as ImageView).setImageResource(if (now.isFavorite) R.drawable.icon_player_default_like_select else R.drawable.ic_favorite)
            PlayerEventTracker.instance.enabledOrNull()?.trackPlayerLike(now.isFavorite)
        }
        LocalSongScanner.getInstance().refreshSongCache(true)
        EventBus.getDefault().post(PlaybackEvent())
    }
}
