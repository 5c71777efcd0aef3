/*
 * Looks up dimensions. resolveDimen reads a dimension resource or else a theme attribute, and
 * dimenPx returns a view's dimension resource in whole pixels.
 */
package unnamed

import android.support.annotation.AttrRes
import android.support.annotation.DimenRes
import android.view.View
import com.elritia.musicoco.R
import unnamed.ResourceArgumentChecker.checkResourceOrValue
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.resolveDimen(
    @DimenRes res: Int? = null,
    @AttrRes attr: Int? = null,
    defaultValue: Float = dialogContext.resources.getDimension(R.dimen.md_dialog_default_corner_radius)
): Float {
  checkResourceOrValue("dimen", attr, res)
  if (res != null) {
    return dialogContext.resources.getDimension(res)
  }
  // When res is null, attr must be set or this throws. The typed array is recycled even if the
  // lookup fails.
  val tv = dialogContext.theme.obtainStyledAttributes(intArrayOf(attr!!))
  try {
    return tv.getDimension(0, defaultValue)
  } finally {
    tv.recycle()
  }
}

fun <T : View> T.dimenPx(
  @DimenRes res: Int
) = context.resources.getDimensionPixelSize(res)
