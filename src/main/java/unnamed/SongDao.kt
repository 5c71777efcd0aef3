/*
 * Reads and writes SongInfo rows through LitePal's static API. Most lookups match the data column
 * against a file path. Writes go through saveOrUpdate, matched on song_id or, in updateGenre and
 * updateTags, on data. A song's sheet membership is a list of sheet ids stored on the song, and
 * changing it also adjusts that sheet's count through SheetDao. The count methods return group-by
 * totals keyed by album, genre or artist.
 */
package unnamed

import android.content.ContentValues
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.elritia.musicoco.modle.SongInfo
import org.litepal.LitePal

object SongDao {
    val instance: SongDao
        get() = this

    val allSongs: List<SongInfo>
        get() = LitePal.findAll(SongInfo::class.java, *LongArray(0))

    fun findAllSongs() = allSongs

    /**
     * Each access queries all songs and maps song_id to its simple form. If two rows share an id,
     * the later row wins.
     */
    val simpleSongMap: MutableMap<String, SimpleSong>
        get() {
            val songs = LitePal.findAll(SongInfo::class.java, *LongArray(0))
            val songMap = HashMap<String, SimpleSong>(songs.size)
            for (song in songs) {
                songMap[song.song_id] = song.simple
            }
            return songMap
        }

    val favorites: List<SongInfo>
        get() = LitePal.where("isFavorite != 0").find(SongInfo::class.java)

    val insertedWithinDay: List<SongInfo>
        get() = LitePal.where("insertTime >?", (System.currentTimeMillis() - 86400 * 1000).toString()).order("insertTime desc").find(SongInfo::class.java)

    fun findByArtist(artist: String): List<SongInfo> {
        return LitePal.where("artist = ?", artist).find(SongInfo::class.java)
    }

    /**
     * 根据关键字查找
     */
    fun searchByKeyword(keyWord: String): List<SongInfo> {
        // The keyword is wrapped in % for a substring match on artist or title. It is passed as a
        // bound argument, but % or _ inside it still act as LIKE wildcards.
        return LitePal.where("artist like ? or title like ?", "%$keyWord%", "%$keyWord%").find(SongInfo::class.java)
    }


    /**
     * An unknown path does nothing. Otherwise the flag flips and the row is saved by song_id.
     */
    fun toggleFavorite(path: String) {
        val songInfo = findByPath(path)
        if (songInfo != null) {
            songInfo.isFavorite = !songInfo.isFavorite
            save(songInfo)
        }
    }

    fun findRecentlyPlayed(limitCount: Int): List<SongInfo> {
        // Songs never played have lastPlayTime 0 and are left out. The result is newest first,
        // with at most limitCount rows.
        return LitePal.where("lastPlayTime != 0").order("lastPlayTime desc").limit(limitCount).find(SongInfo::class.java)
    }

    fun findByPath(path: String): SongInfo? {
        return LitePal.where("data = ?", path).findFirst(SongInfo::class.java)
    }

    fun findByGenre(genres: String): List<SongInfo> {
        return LitePal.where("genres = ?", genres).find(SongInfo::class.java)
    }


    /**
     * 根据专辑统计歌曲数量
     */
    fun countByAlbum(): HashMap<String, Int> {
        val value = HashMap<String, Int>()
        val cursor = LitePal.findBySQL("select album,count(song_id) as songcount from songinfo group by album")
        while (cursor.moveToNext()) {
            // A null album comes back as null and becomes the map's null key, while countByGenre
            // maps a null genre to the unknown label.
            val name = cursor.getString(cursor.getColumnIndex("album"))
            value[name] = cursor.getInt(cursor.getColumnIndex("songcount"))
        }
        cursor.close()
        return value
    }

    /**
     * 根据风格统计歌曲数量
     */
    fun countByGenre(): HashMap<String, Int> {
        val value = HashMap<String, Int>()
        val cursor = LitePal.findBySQL("select genres,count(song_id) as songcount from songinfo group by genres")
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex("genres")) ?: App.instance.getString(R.string.unknown_message)
            value[name] = cursor.getInt(cursor.getColumnIndex("songcount"))
        }
        cursor.close()
        return value
    }

    /**
     * 根据歌手统计歌曲数量
     */
    fun countByArtist(): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        val cursor = LitePal.findBySQL("select artist,count(song_id) as songcount from songinfo group by artist")
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex("artist"))
            map[name] = cursor.getInt(cursor.getColumnIndex("songcount"))
        }
        cursor.close()
        return map
    }

    fun deleteByPath(data: String) {
        // Deletes every row with this path, and nothing if none matches.
        LitePal.deleteAll("SongInfo", "data = ?", data)
    }

    /**
     * 修改“歌手”
     * 1，更新资料库
     */
    fun renameSinger(oldSingerName: String, newSingerName: String, singerPath: String?) {
        // Every song with the old artist gets the new name and singer_path, and a null path is
        // stored as null. renameGenre and renameAlbum follow the same pattern for their columns.
        val values = ContentValues()
        values.put("singer_path", singerPath)
        values.put("artist", newSingerName)
        LitePal.updateAll("SongInfo", values, "artist= ?", oldSingerName)
    }

    /**
     * 修改"风格"
     * 1，更新资料库
     */
    fun renameGenre(oldGenreName: String, newGenreName: String, genrePath: String?) {
        val values = ContentValues()
        values.put("genre_path", genrePath)
        values.put("genres", newGenreName)
        LitePal.updateAll("SongInfo", values, "genres= ?", oldGenreName)
    }

    /**
     * 修改“专辑”信息
     */
    fun renameAlbum(oldAlbumName: String, newAlbumName: String, albumPath: String?) {
        val values = ContentValues()
        values.put("album_path", albumPath)
        values.put("album", newAlbumName)
        LitePal.updateAll("SongInfo", values, "album= ?", oldAlbumName)
    }

    fun findByAlbum(album: String): List<SongInfo> {
        return LitePal.where("album = ?", album).find(SongInfo::class.java)
    }

    fun save(songInfo: SongInfo) {
        // Updates the row with the same song_id, or inserts one if none matches.
        songInfo.saveOrUpdate("song_id = ?", songInfo.song_id)
    }

    /**
     * Returns true only when the path is found, the sheet name resolves, and the id is not already
     * listed. Example: a song in [3] added to sheet 5 becomes [3, 5], and sheet 5's count rises by
     * 1; adding sheet 3 again returns false and changes nothing.
     */
    fun addToSheet(path: String, sheetName: String): Boolean {
        val info = findByPath(path)
        var added = false
        if (info != null) {
            val sheets = info.sheetArray
            val sheetId = SheetDao.getSheetByName(sheetName)?.sheetId
            if (sheetId != null) {
                if (sheets.indexOf(sheetId) < 0) {
                    sheets.add(sheetId)
                    info.sheetArray = sheets
                    info.saveOrUpdate("song_id = ?", info.song_id)
                    SheetDao.addSheetCount(1, sheetId)
                    added = true
                }
            }
        }
        return added
    }

    fun removeFromSheet(path: String, sheetId: Int) {
        val info = findByPath(path)
        if (info != null) {
            val sheets = info.sheetArray
            if (sheets.indexOf(sheetId) >= 0) {
                sheets.remove(sheetId)
                info.sheetArray = sheets
                info.saveOrUpdate("song_id = ?", info.song_id)
                // The count drops only when the id was actually in the song's list, so repeated
                // calls do not push it lower.
                SheetDao.addSheetCount(-1, sheetId)
            }
        }
    }

    fun updateInsertTime(path: String, insertTime: Long) {
        val songInfo = findByPath(path)
        if (songInfo != null) {
            songInfo.insertTime = insertTime
            songInfo.saveOrUpdate("song_id = ?", songInfo.song_id)
        }
    }

    fun updateLastPlayTime(path: String, timestamp: Long?) {
        val songInfo = findByPath(path)
        if (songInfo != null) {
            // A null timestamp means now.
            songInfo.lastPlayTime = timestamp ?: System.currentTimeMillis()
            songInfo.saveOrUpdate("song_id = ?", songInfo.song_id)
        }
    }

    fun updateGenre(name: String, songid: String) {
        val info = LitePal.where("song_id = ?", songid).findFirst(SongInfo::class.java)
        if (info != null) {
            // The first genre given to a song is kept, and later calls return without writing. The
            // row is found by song_id but saved by matching data.
            if (info.isGenred) {
                return
            }
            info.genres = name
            info.isGenred = true
            info.saveOrUpdate("data = ?", info.data)
        }
    }

    /**
     * Overwrites song_path, title, album, artist and genres of the song at path, and does nothing
     * if no row matches. isGenred is left as it was.
     */
    fun updateTags(path: String, songPath: String?, name: String, album: String, singer: String, genres: String) {
        val info = LitePal.where("data = ?", path).findFirst(SongInfo::class.java)
        if (info != null) {
            info.song_path = songPath
            info.title = name
            info.album = album
            info.artist = singer
            info.genres = genres
            info.saveOrUpdate("data = ?", path)
        }
    }
}
