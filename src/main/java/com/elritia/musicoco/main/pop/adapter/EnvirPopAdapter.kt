/*
 * Binds each string in a list to one popup row. It shows the text and registers the row's content
 * view for item-child clicks, so the listener receives taps on that view.
 */
package com.elritia.musicoco.main.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R

class EnvirPopAdapter constructor(data: List<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.musicoco_pop_envir_item, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.pop_envir_item_name, item)
        helper.addOnClickListener(R.id.pop_envir_item_content)
    }
}
