/*
 * MaterialDialog extensions. One looks up the item selector drawable from the dialog's theme
 * attribute. The other fetches the adapter of the dialog's RecyclerView.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.support.annotation.CheckResult
import android.support.v7.widget.RecyclerView
import com.elritia.musicoco.R
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.itemSelectorDrawable(): Drawable? {
    return resolveDrawable(
            context = this.context, attrRes = R.attr.md_item_selector)
}

@CheckResult
public fun MaterialDialog.getRecyclerAdapter(): RecyclerView.Adapter<*>? {
    // Returns null when the dialog has no RecyclerView.
    val recyclerView = getRecyclerView() ?: return null
    return recyclerView.getAdapter()
}
