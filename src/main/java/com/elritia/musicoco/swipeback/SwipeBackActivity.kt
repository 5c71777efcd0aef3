/*
 * Wraps the window's content in a SwipeBackLayout so that a drag from the left edge can finish the
 * activity.
 */
package com.elritia.musicoco.swipeback

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup

/**
 * An activity the user closes by swiping its content to the right.
 */
open class SwipeBackActivity : AppCompatActivity() {

    lateinit var swipeBackLayout: SwipeBackLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here but attached in onPostCreate, after the subclass has set its content view.
        swipeBackLayout = SwipeBackLayout(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The decor's first child is moved into the layout, which then takes its place in the
        // decor.
        val decor = window.decorView as ViewGroup
        val content = decor.getChildAt(0)
        decor.removeView(content)
        swipeBackLayout.addView(content)
        decor.addView(swipeBackLayout)
    }

    fun setSwipeGestureEnabled(enabled: Boolean) {
        swipeBackLayout.isEnabled = enabled
    }
}
