package com.elritia.musicoco.aidl

import org.litepal.crud.LitePalSupport

/**
 * One entry of the play queue (a row of the PlaySong table); two entries are equal when their
 * paths are.
 */
class PlaySong(var path: String = "") : LitePalSupport() {

    override fun equals(other: Any?) = other is PlaySong && other.path == path

    override fun hashCode() = path.hashCode()

    override fun toString() = "PlaySong($path)"
}
