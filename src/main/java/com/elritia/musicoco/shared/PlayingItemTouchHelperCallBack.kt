/*
 * Lets a RecyclerView list be reordered by long-press drag, up or down only, with swiping off.
 * Each step of a drag tells the adapter the row moved and passes the same two positions to the
 * OnItemMoveListener, which must move the backing data to match.
 */
package com.elritia.musicoco.shared

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

class PlayingItemTouchHelperCallBack(val onItemMoveListener: OnItemMoveListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags of 0 turn swiping off, which is why onSwiped can stay empty.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (recyclerView.adapter == null) {
            throw NullPointerException()
        }else {
            // Both positions are read before notifyItemMoved, so the listener gets the pre-move
            // indices, e.g. 3 to 2 when row 3 is dragged over row 2.
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            recyclerView.adapter!!.notifyItemMoved(from, to)
            onItemMoveListener.onItemMove(from, to)
            return true
        }

    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }


    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    interface OnItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }
}
