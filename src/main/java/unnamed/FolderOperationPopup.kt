package unnamed

import com.elritia.musicoco.R
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.main.pop.adapter.TimeChoosePopAdapter

class FolderOperationPopup(context: Context) : BasePopup(context) {
    //原点击事件
    var itemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null
    lateinit var list: RecyclerView
    lateinit var adapter: TimeChoosePopAdapter

    init {
        popupGravity = Gravity.BOTTOM
        initViews()
    }

    override fun getExitAnimation(): Animation {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 200)
    }

    //初始化界面内容
    fun initViews() {
        list = findViewById(R.id.share_ppw_lin_share)
        list.layoutManager = LinearLayoutManager(context)
        adapter = TimeChoosePopAdapter(emptyList())
        list.adapter = adapter
        adapter.onItemChildClickListener = TimeChooseClickListener2(this)
    }

    fun updateData(newData: List<String>) {
        adapter.setNewData(newData)
        adapter.notifyDataSetChanged()
        show()
    }

    override fun createContentView(): View = createPopupById(R.layout.pop_corner_recycleview)

    fun setOnItemChildClickListener(p: BaseQuickAdapter.OnItemChildClickListener?) {
        itemChildClickListener = p
    }

    override fun getEnterAnimation(): Animation {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 200)
    }

}
