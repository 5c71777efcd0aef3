/*
 * Reacts to header drags on the fragment's filter_smart refresh layout and uses the shared
 * PlayControlManager.enabled flag as a toggle. Dragging while the flag is off sets it and starts
 * an automatic refresh. A later drag during a refresh clears the flag and finishes the refresh.
 * Header moves and header finishes both ask the fragment to update header visibility, and most
 * other callbacks are empty.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.FolderFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

class FilterRefreshListener(
    private val fragment: FolderFragment
) : OnMultiPurposeListener {

    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
        // Returns early when the fragment has no view or the layout is missing, so the requireView
        // calls below cannot throw.
        if (fragment.view?.findViewById<SmartRefreshLayout>(R.id.filter_smart) == null) {
            return
        }
        val filterRefreshLayout = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart)
        Log.i("onHeaderMoving", "$isDragging $percent $offset $headerHeight $maxDragHeight ${filterRefreshLayout.getState()}")
        // The flag is set before autoRefresh, so later moves during the same refresh fall into the
        // else branch.
        if (isDragging && !PlayControlManager.enabled) {
            PlayControlManager.enabled = true
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).autoRefresh()
        } else if (isDragging && PlayControlManager.enabled && percent < 0.7 && percent > 0) {
            if (fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).getState() == RefreshState.Refreshing) {
                PlayControlManager.enabled = false
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.filter_smart).finishRefresh()
            }
        }
        // Runs on every header move that passes the null check, whichever branch was taken.
        fragment.postHeaderVisibility()
    }

    override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {}

    override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {}

    override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {}

    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
        Log.i("mxm ", "onFooterFinish")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {}

    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
        fragment.postHeaderVisibility()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
}
