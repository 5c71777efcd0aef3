/*
 * Builds SimpleSong lists for a sheet id. All songs come from the scanner's path map, while
 * favorites and recently played come from SongDao. The recent list length is a resource integer
 * read once at construction.
 */
package unnamed

import android.content.Context
import com.elritia.musicoco.R

class SongListProvider {
    companion object {    }

    private val limit: Int

    constructor(context: Context) {
      this.limit = context.resources.getInteger (R.integer.recent_sheet_name_len)
    }

    fun getAllSimpleSongs(): List<SimpleSong> {
      val map = LocalSongScanner.instance.songsByPath
      // Presized to the map's size, and the order follows the map's iteration order.
      val value = ArrayList<SimpleSong> (map.size)
      val entrySet = map.entries
      for (entry in entrySet) {
        value.add (entry.value)
      }
      return value
    }

    fun getFavoriteSimpleSongs(): List<SimpleSong> {
      return SongDao.favorites.map { song ->
        song.simple
      }
    }

    fun getRecentSimpleSongs(): List<SimpleSong> {
      // limit caps the rows returned, with the most recently played first.
      return SongDao.findRecentlyPlayed(this.limit).map { song ->
        song.simple
      }
    }

    // -30: favorites, -20: recently played, -10 and anything else: all songs
    public fun getSimpleSongsByType(sheetId: Int): List<SimpleSong> {
      when(sheetId) {
        -30 -> {
          return getFavoriteSimpleSongs()
        }
        -20 -> {
          return getRecentSimpleSongs()
        }
        -10 -> {
          return getAllSimpleSongs()
        }
      }
      return getAllSimpleSongs()
    }
}
