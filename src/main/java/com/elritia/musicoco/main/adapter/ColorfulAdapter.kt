/*
 * Binds each Colorful entry to a card filled with its color and marks the row at selectedPosition
 * with a select circle. select only stores the index, so the mark moves when rows are bound again.
 */
package com.elritia.musicoco.main.adapter

import android.graphics.Color
import android.support.v7.widget.CardView
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R
import unnamed.Colorful
import unnamed.tintBackground

class ColorfulAdapter : BaseQuickAdapter<Colorful, BaseViewHolder>(R.layout.fragment_player_colors_item) {
    var selectedPosition = 0

    fun select(position: Int) {
        selectedPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: Colorful) {
        helper.getView<CardView>(R.id.colorful_player_color_item).setCardBackgroundColor(item.color)
        // setGone toggles the select circle by whether this row's adapter position equals
        // selectedPosition.
        helper.setGone(R.id.select_circle, selectedPosition == helper.adapterPosition)

        // The circle's background is tinted black only when the selected row is the first one.
        if (selectedPosition == helper.adapterPosition && selectedPosition == 0) {
            val imageView = helper.getView<ImageView>(R.id.select_circle)
            // drawable resource 2131165423 tinted black
            imageView.tintBackground(2131165423, Color.BLACK)
        }

    }
}
