/*
 * Bottom popup that lists every sheet from SheetDao, with an add button in the header that
 * prepares a sheet-name input. The constructor sets gravity, finds the list and the button, and
 * builds the adapter, so the lateinit fields are ready once construction ends. Child clicks on
 * list items go on to onItemChildClickListener.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.R
import com.elritia.musicoco.main.pop.adapter.SheetPopAdapter

class SheetPopupWindow(context: Context) : BasePopup(context) {
	lateinit var sheetPopAdapter: SheetPopAdapter
	var inputPopup: BottomInputPopup? = null
	var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null
	lateinit var sheetList: RecyclerView
	lateinit var addButton: ImageView
	
	override fun getEnterAnimation(): Animation {
		// Enter translates from 1 to 0 over 200, and getExitAnimation runs the reverse.
		return getTranslateVerticalAnimation(1f, 0f, 200)
	}
	
	override fun onDismiss() {
		// The list is reloaded from SheetDao before the base dismissal runs.
		refreshSheets()
		super.onDismiss()
	}
	
	init {
		popupGravity = Gravity.BOTTOM
		sheetList = findViewById(R.id.item_sheet_list)
		addButton = findViewById(R.id.item_sheet_list_header_add)
		// The listener keeps this popup so it can store the input popup it builds lazily.
		addButton.setOnClickListener(SheetAddClickListener(this))
		initList()
	}
	
	internal fun initList() {
		sheetList.setLayoutManager(LinearLayoutManager(context))
		sheetPopAdapter = SheetPopAdapter(SheetDao.instance.allSheets)
		sheetList.setAdapter(sheetPopAdapter)
		sheetPopAdapter.setOnItemChildClickListener(SheetItemChildClickListener(this))
	}
	
	override fun createContentView(): View {
		return createPopupById(R.layout.pop_sheet_list)
	}
	
	override fun getExitAnimation(): Animation {
		return getTranslateVerticalAnimation(0f, 1f, 200)
	}
	
	fun refreshSheets() {
		// setNewData swaps in a fresh query, and notifyDataSetChanged redraws the rows.
		sheetPopAdapter.setNewData(SheetDao.instance.allSheets)
		sheetPopAdapter.notifyDataSetChanged()
	}
	
	}
