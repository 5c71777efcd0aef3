// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): the adapter of a
// list whose rows an ItemTouchHelper drags; the app's own ItemTouchHelper.Callback moves the rows.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
