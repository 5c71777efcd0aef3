/*
 * Toggles the playing song's favorite flag and sets the clicked icon from the stored flag. It
 * refreshes the song cache even when nothing is playing.
 */
package unnamed

import com.elritia.musicoco.R
import android.view.View
import android.widget.ImageView

object FavoriteIconClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentSong = PlayControlManager.playService?.playSong
        currentSong?.let {
            val songId = it.path
            SongDao.toggleFavorite(songId)
            // The song is read back after toggling, so the icon shows the stored state; song!!
            // throws if the lookup returns null.
            val song = SongDao.findByPath(songId)
            (view as ImageView).setImageResource(if (song!!.isFavorite) R.mipmap.ic_player_panel_track_like_checked else R.mipmap.ic_player_panel_track_like_normal);
        }
        LocalSongScanner.instance.refreshSongCache(true);

    }

}
