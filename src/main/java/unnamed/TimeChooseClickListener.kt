package unnamed

import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

class TimeChooseClickListener(val popup: EnvirPopup, val callback: (action: Int) -> Unit) : BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Adapter data must hold Strings; the callback gets the position, not the item text.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val currentItem: String = adapter.data[position] as String
        Log.i("TimeChoosePop", currentItem)
        callback.invoke(position)
        popup.dismiss()
    }

}
