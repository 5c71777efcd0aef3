/*
 * A light song row for BaseQuickAdapter lists, with item type 11; path and autoCoverPath alias
 * data, and subtitle aliases artist. Two songs are equal when their data paths match, whatever
 * their other fields hold.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

class SimpleSong(val song_id: String, val album_path: String?, val data: String, val artist: String, val title: String) : MultiItemEntity {

    val path: String
        get() = data

    val subtitle: String
        get() = artist

    val autoCoverPath: String
        get() = data

    fun path() = data

    fun title() = title

    override fun getItemType(): Int = 11

    override fun equals(other: Any?) = other is SimpleSong && other.data == data

    override fun hashCode() = data.hashCode()
}
