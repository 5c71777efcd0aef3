// Stand-in for SmartRefreshLayout 1.x's listener (com.scwang.smartrefresh.layout.listener): not served.
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * Unlike SmartRefreshLayout's listener, which inherits onRefresh, onLoadMore and onStateChanged
 * from other listener interfaces, this stub extends nothing and declares them itself.
 */
interface OnMultiPurposeListener {
    fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int)
    fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int)
    fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int)
    fun onHeaderFinish(header: RefreshHeader?, success: Boolean)
    fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int)
    fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int)
    fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int)
    fun onFooterFinish(footer: RefreshFooter?, success: Boolean)
    fun onRefresh(refreshLayout: RefreshLayout)
    fun onLoadMore(refreshLayout: RefreshLayout)
    fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState)
}
