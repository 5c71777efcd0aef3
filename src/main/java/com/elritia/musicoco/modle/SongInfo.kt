/*
 * LitePal-stored record of one song, with equality and hash based only on its file path, data. It
 * gives a SimpleSong view of itself. It keeps the ids of sheets it was added to as a JSON string
 * in sheets, which sheetArray decodes and encodes.
 */
package com.elritia.musicoco.modle

import com.google.gson.reflect.TypeToken
import org.litepal.crud.LitePalSupport
import unnamed.JsonUtil
import unnamed.SimpleSong

class SongInfo(var data: String,//歌曲路径
               var song_id: String,//MediaId
               var artist: String,//歌手
               var title: String) : LitePalSupport() {

    var album: String? = null//专辑名
    var album_id: String? = null//专辑id

    var album_path: String? = null//专辑路径

    var song_path: String? = null//歌曲库路径
    var genre_path: String? = null//体裁路径
    var singer_path: String? = null//歌手路径

    var genres: String? = null

    var duration: Long = 0//时长
    var size: Long = 0//大小
    var lastPlayTime: Long = 0L//最后一次播放时间戳
    var insertTime: Long = 0L

    var sheets: String? = null//加入过的歌单

    var isGenred: Boolean = false//是否已经genre化

    /**
     * 是否已经加入至我喜欢
     */
    var isFavorite: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check needs the exact class, so an instance of a subclass is never equal to a
        // SongInfo.
        if (other == null || other.javaClass != SongInfo::class.java) return false
        val songInfo = other as SongInfo?

        return data == songInfo!!.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    /**
     * A new SimpleSong is built on each read, so later changes to this record do not reach one
     * already taken.
     */
    val simple: SimpleSong
        get() = SimpleSong(song_id, album_path, data, artist, title)

    var sheetArray: ArrayList<Int>
        get() {
            val type = object : TypeToken<ArrayList<Int>>() {}.type
            // A null result from fromJson becomes an empty list, so callers never receive null.
            // Changes to the returned list reach sheets only when the list is assigned back to
            // sheetArray.
            return JsonUtil.fromJson<ArrayList<Int>>(sheets, type) ?: ArrayList()
        }
        set(sheetIds) {
            // The whole list is written again as JSON and replaces the old sheets string.
            this.sheets = JsonUtil.toJson(sheetIds)
        }

    override fun toString(): String {
        return "SongInfo{" +
                " song_id='" + song_id + '\''.toString() +
                ", duration=" + duration +
                ", artist='" + artist + '\''.toString() +
                ", album='" + album + '\''.toString() +
                ", album_id='" + album_id + '\''.toString() +
                ", album_path='" + album_path + '\''.toString() +
                ", data='" + data + '\''.toString() +
                ", size=" + size +
                ", title='" + title + '\''.toString() +
                ", lastPlayTime=" + lastPlayTime +
                ", sheets=" + sheets +
                ", favorite=" + isFavorite + '}'.toString()
    }
}
