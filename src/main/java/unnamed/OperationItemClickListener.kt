/*
 * Handles child clicks in an operation popup's list. It logs the clicked Operation's title,
 * forwards the click to the popup's chained listener if one is set, then dismisses the popup.
 */
package unnamed

import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OperationItemClickListener(val popup: OperationPopup) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val item = adapter.data.get(position) as Operation
        Log.i("OperationPop", item.title)
        // fire the chained listener
        popup.onItemChildClickListener?.onItemChildClick(adapter, view, position)
        popup.dismiss()
    }

}
