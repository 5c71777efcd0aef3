// Stand-in for SmartRefreshLayout 1.x's contracts (com.scwang.smartrefresh.layout.api): not served.
package com.scwang.smartrefresh.layout.api

import android.view.View
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

interface RefreshLayout

interface RefreshKernel

interface RefreshFooter

interface RefreshHeader {
    fun getView(): View
    fun getSpinnerStyle(): SpinnerStyle
    fun setPrimaryColors(vararg colors: Int)

    /** Laid out for the first time in [kernel]. */
    fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int)

    /** Moved to [offset] (percent of its height), by a finger when [isDragging]. */
    fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)

    /** Released far enough to refresh. */
    fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int)

    /** The refresh starts. */
    fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int)

    /** The refresh ends; returns how long (ms) to stay open before closing. */
    fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int

    fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int)

    /** Whether it follows horizontal drags. */
    fun isSupportHorizontalDrag(): Boolean

    fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState)
}
