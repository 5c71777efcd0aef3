/*
 * Logs the name of the tapped sheet, then passes the child click to the popup's listener if one is
 * set.
 */
package unnamed

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.modle.Sheet

class SheetItemChildClickListener(private val popup: SheetPopupWindow) :
	BaseQuickAdapter.OnItemChildClickListener {
	override fun onItemChildClick(
		adapter: BaseQuickAdapter<Any, BaseViewHolder>,
		view: View?,
		position: Int
	) {
		// Every adapter item must be a Sheet, or this cast throws.
		val sheet = adapter.data[position] as Sheet
		Log.i("PlayListPop", sheet.name)
		popup.onItemChildClickListener?.onItemChildClick(adapter, view, position)
	}
}
