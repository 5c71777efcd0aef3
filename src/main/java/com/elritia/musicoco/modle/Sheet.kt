/*
 * LitePal-stored playlist record. Equality and hash use only the name, so two sheets with the same
 * name count as equal in sets and maps whatever their sheetId, count or create time.
 */
package com.elritia.musicoco.modle

import org.litepal.crud.LitePalSupport

class Sheet(var name: String,//歌单名字
            var remark: String//歌单描述
) : LitePalSupport() {

    var path: String? = null
    var sheetId: Int = 0
    var count: Int = 0//含有的单曲数
    var create: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != Sheet::class.java) return false
        val sheet = other as Sheet?

        return name == sheet!!.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
