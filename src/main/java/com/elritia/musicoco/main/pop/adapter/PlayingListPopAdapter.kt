/*
 * Shows the playing queue in a popup whose rows can be dragged. Each row gets a fixed height, the
 * song title and artist, and a cover. The row matching the service's current song path gets the
 * theme colour and a visible playing tag. That state is read again on every bind, so the highlight
 * follows playback only when rows are rebound.
 */
package com.elritia.musicoco.main.pop.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import unnamed.DensityUtil
import unnamed.PlayControlManager
import unnamed.ScreenUtil
import unnamed.SimpleSong
import unnamed.TouchClickListener
import unnamed.loadCover

class PlayingListPopAdapter(data: List<SimpleSong>) : BaseItemDraggableAdapter<SimpleSong, BaseViewHolder>(R.layout.musicoco_playing_list_item, data) {

    private val itemHeight: Int

    init {
        // A row is one fifth of the screen width less 20dp. If the width is 1080px and dpToPx(20f)
        // gives 60, the height is (1080 - 60) / 5.0 = 204px.
        itemHeight = ((ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(20f)) / 5.0).toInt()
    }

    override fun convert(helper: BaseViewHolder, item: SimpleSong) {
        helper.itemView.apply {
            val lp = layoutParams
            lp.height = itemHeight
            layoutParams = lp
        }
        // With no service or no song, path is null and does not equal a non-null item path, so no
        // row is marked.
        val path = PlayControlManager.playService?.getPlaySong()?.path
        val isCurrent = path == item.path
        helper
                .setText(R.id.musicoco_playing_list_item_title, item.title)
                .setText(R.id.musicoco_playing_list_item_summary, item.artist)
                .setTextColor(R.id.musicoco_playing_list_item_title
                        , if (!isCurrent) Color.BLACK else App.instance.resources.getColor(R.color.musicoco_theme_color_2))
                .setGone(R.id.musicoco_playing_list_item_playing_tag, isCurrent)
                .addOnClickListener(R.id.musicoco_playing_list_item_content)
                .addOnClickListener(R.id.musicoco_playing_list_item_img)
                .setOnTouchListener(R.id.musicoco_playing_list_item_img, TouchClickListener)
        val cover = helper.getView<ImageView>(R.id.playinglist_item_img)
        cover.loadCover(item.path, 3)
    }
}
