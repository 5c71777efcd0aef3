/*
 * Shows a bottom-anchored popup listing Operation items. The constructor stores the data, then
 * initViews builds the RecyclerView and adapter and routes child clicks through
 * OperationItemClickListener. That listener forwards each click to whatever is set on
 * onItemChildClickListener and dismisses the popup. setData swaps the list on the existing
 * adapter, and setTitle stores the text and asks the base popup to refresh.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.R
import com.elritia.musicoco.main.pop.adapter.OperationPopAdapter

class OperationPopup(context: Context, data: List<Operation>) : BasePopup(context) {

    private var itemClickListener: BaseQuickAdapter.OnItemChildClickListener?=null

    /**
     * popup title
     */
    private var title = ""

    private lateinit var operationPopAdapter: OperationPopAdapter

    private lateinit var list: RecyclerView

    private var data: List<Operation>

    override fun getExitAnimation(): Animation {
        return this.getTranslateVerticalAnimation(0f, 1f, 200)
    }

    override fun getEnterAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 200)
    }

    override fun createContentView(): View {
        return createPopupById(R.layout.pop_corner_recycleview)
    }


    private fun initViews() {
        list = findViewById<RecyclerView>(R.id.dialog_folder_operation_list)
        list.layoutManager = LinearLayoutManager(context)
        operationPopAdapter = OperationPopAdapter(data)
        list.adapter = operationPopAdapter
        operationPopAdapter.setOnItemChildClickListener(OperationItemClickListener(this))
    }

    /**
     * Backed by itemClickListener. It may be set at any time, because OperationItemClickListener
     * reads it only when a click happens.
     */
    var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    /**
     * This relies on operationPopAdapter, which init creates through initViews.
     */
    fun setData(data: List<Operation>) {
        this.data = data;
        operationPopAdapter.setNewData(this.data);
        operationPopAdapter.notifyDataSetChanged();
    }

    fun setTitle(title: String) {
        this.title = title
        this.refreshPopup()
    }

    /**
     * data must be assigned before initViews, because the adapter is built from it.
     */
    init {
        popupGravity = Gravity.BOTTOM
        this.data = data;
        initViews()
    }
}
