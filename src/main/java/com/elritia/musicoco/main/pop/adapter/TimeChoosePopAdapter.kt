/*
 * Binds each time option string to one popup row. It uses its own layout but the same view ids as
 * EnvirPopAdapter for the text and the clickable content.
 */
package com.elritia.musicoco.main.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R

class TimeChoosePopAdapter (data: List<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.musicoco_pop_time_item, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.pop_envir_item_name, item)
        helper.addOnClickListener(R.id.pop_envir_item_content)
    }
}
