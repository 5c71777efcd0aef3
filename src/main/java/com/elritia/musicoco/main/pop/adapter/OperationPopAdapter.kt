/*
 * Binds each Operation to one popup row by its title. It registers the row's content view for
 * item-child clicks, so a tap is reported with the row position of that operation.
 */
package com.elritia.musicoco.main.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.R
import unnamed.Operation

class OperationPopAdapter (data: List<Operation>): BaseQuickAdapter<Operation, BaseViewHolder>(R.layout.musicoco_pop_operate_item, data) {

    override fun convert(helper: BaseViewHolder, item: Operation) {
        helper.setText(R.id.operate_item_text, item.title)
        helper.addOnClickListener(R.id.operate_item_content)
    }
}
