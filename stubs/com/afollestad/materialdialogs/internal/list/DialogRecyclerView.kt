// Stand-in for material-dialogs 2.x's list view (com.afollestad.materialdialogs.internal.list): not served.
package com.afollestad.materialdialogs.internal.list

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class DialogRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    companion object {
        /** Re-checks after layout whether the list scrolls; a scroll bar shows only then. */
        @JvmStatic
        fun invalidateScrollBar(view: DialogRecyclerView) {
            view.isVerticalScrollBarEnabled = view.canScrollVertically(1) || view.canScrollVertically(-1)
        }
    }
}
