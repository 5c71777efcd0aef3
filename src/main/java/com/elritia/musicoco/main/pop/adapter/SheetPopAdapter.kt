/*
 * Shows each playlist sheet as a popup row with a fixed height, a name, a song count and a cover.
 * LocalSongScanner is queried for that sheet's songs on every bind.
 */
package com.elritia.musicoco.main.pop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R
import com.elritia.musicoco.modle.Sheet
import unnamed.DensityUtil
import unnamed.LocalSongScanner
import unnamed.ScreenUtil
import unnamed.loadCover

class SheetPopAdapter(data: List<Sheet>) : BaseQuickAdapter<Sheet, BaseViewHolder>(R.layout.musicoco_pop_add_item, data) {

    /**
     * A fifth of the screen width less 20dp. This matches the row height of the playing-list
     * popup.
     */
    private val itemHeight: Int = ((ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(20f)) / 5).toInt()

    override fun convert(helper: BaseViewHolder, item: Sheet) {
        helper.itemView.apply {
            val lp = layoutParams
            lp.height = itemHeight
            layoutParams = lp
        }
        val list = LocalSongScanner.instance.getSongsBySheet(item.sheetId)
        val cover = helper
                .setText(R.id.sheetlist_item_name, item.name)
                .setText(R.id.pop_sheet_cover_item_count, "(" + list.size + ")")
                .addOnClickListener(R.id.pop_sheet_cover_item_content)
                .getView<ImageView>(R.id.sheetlist_item_img)
        // The cover uses the first song's path. An empty sheet passes null, and the sheetId goes
        // to loadCover in both cases.
        cover.loadCover(if (list.isNotEmpty()) list[0].path else null, 5, item.sheetId)
    }
}
