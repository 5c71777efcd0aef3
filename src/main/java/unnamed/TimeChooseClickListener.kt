/*
 * Handles a child click in the popup's list. It logs the clicked item as a String and forwards the
 * click to the popup's own itemChildClickListener when one is set. Then it dismisses the popup.
 */
package unnamed

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TimeChooseClickListener(private val pop :TimeChoosePopup ) :BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val str = adapter.data[position] as String
        Log.i("TimeChoosePop",str)
        pop.itemChildClickListener?.onItemChildClick(adapter,view,position)
        pop.dismiss()
    }
}
