package unnamed

import android.util.Log
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.FolderFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FilterRefreshListener(
    private val fragment: FolderFragment
) : RefreshMultiListener {

    override fun onHeaderMoving(header: RefreshHeaderView?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
        // Returns when the fragment has no view or no filter_smart, so the requireView calls below
        // cannot throw.
        if (fragment.view?.findViewById<SmartRefreshLayout>(R.id.filter_smart) == null) {
            return
        }
        val filterRefreshLayout = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart)
        Log.i("onHeaderMoving", "$isDragging $percent $offset $headerHeight $maxDragHeight ${filterRefreshLayout.getState()}")
        // The first drag while disabled enables PlayControlManager and calls a() on the layout.
        if (isDragging && !PlayControlManager.enabled) {
            PlayControlManager.enabled = true
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).a()
        } else if (isDragging && PlayControlManager.enabled && percent < 0.7 && percent > 0) {
            // Only in the Refreshing state is the flag cleared and c() called.
            if (fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).getState() == RefreshStatus.Refreshing) {
                PlayControlManager.enabled = false
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).c()
            }
        }
        // Rechecked on every header move that gets past the early return.
        fragment.postHeaderVisibility()
    }

    override fun onFooterReleased(footer: RefreshFooterView?, footerHeight: Int, maxDragHeight: Int) {}

    override fun onHeaderReleased(header: RefreshHeaderView?, headerHeight: Int, maxDragHeight: Int) {}

    override fun onFooterMoving(footer: RefreshFooterView?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {}

    override fun onFooterFinish(footer: RefreshFooterView?, success: Boolean) {
        Log.i("mxm ", "onFooterFinish")
    }

    override fun onRefresh(refreshLayout: RefreshContainer) {}

    override fun onHeaderStartAnimator(header: RefreshHeaderView?, headerHeight: Int, maxDragHeight: Int) {}

    override fun onLoadMore(refreshLayout: RefreshContainer) {}

    override fun onFooterStartAnimator(footer: RefreshFooterView?, footerHeight: Int, maxDragHeight: Int) {}

    /**
     * Visibility is also rechecked when the header finishes.
     */
    override fun onHeaderFinish(header: RefreshHeaderView?, success: Boolean) {
        fragment.postHeaderVisibility()
    }

    override fun onStateChanged(refreshLayout: RefreshContainer, oldState: RefreshStatus, newState: RefreshStatus) {}
}
