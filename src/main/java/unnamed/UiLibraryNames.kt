/*
 * Small view helpers: inflating a layout with a dialog's window context, changing only some sides
 * of a view's padding, checking visibility and telling light colours from dark ones.
 */
package unnamed

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog

fun inflate(dialog: MaterialDialog, @LayoutRes res: Int, root: ViewGroup?): View =
        LayoutInflater.from(dialog.windowContext).inflate(res, root, false)

/**
 * Each side left out keeps its current padding.
 */
fun View.updatePadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
        setPadding(left, top, right, bottom)

fun View.isVisible() = visibility == View.VISIBLE

fun isLightColor(color: Int) = !color.isDarkColor()
