/*
 * Builds and styles parts of a MaterialDialog: the scroll container, message view, keyboard,
 * padding, theme colors, fonts, window size and text views. The steps share dialog state.
 * setupScrollView sets contentLayout, which setMessage needs to be non-null, and setMessage reuses
 * messageView once it exists. applyThemeColors ends in setBackgroundColor, which draws a rounded
 * background onto the dialog window.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.IBinder
import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.elritia.musicoco.R
import com.afollestad.materialdialogs.internal.main.DialogScrollView
import unnamed.ResourceArgumentChecker.checkResourceOrValue
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Returns at once when a scroll view already exists, so repeated calls never add a second one. The
 * scroll view goes at index 1 of the root layout, and its first child becomes contentLayout.
 */
fun MaterialDialog.setupScrollView() {
  if (scrollView != null) return
  scrollView = inflate(this, R.layout.md_dialog_stub_scrollview, rootLayout) as DialogScrollView
  scrollView!!.setRootView(rootLayout)
  val parent = scrollView!!.getChildAt(0) as LinearLayout
  contentLayout = parent
  rootLayout.addView(scrollView, 1)
}

fun MaterialDialog.hideKeyboard() {
  val inputManager = dialogContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  val focus = currentFocus
  // Uses the focused view's window token and falls back to the root layout's. With no token at
  // all, nothing is hidden.
  val binder: IBinder? = if (focus != null) focus.windowToken else rootLayout.windowToken
  if (binder != null) {
    inputManager.hideSoftInputFromWindow(binder, 0)
  }
}

fun MaterialDialog.adjustContentPadding() {
  // A missing or non-Boolean config entry counts as false.
  val customViewNoPadding = config["md.custom_view_no_padding"] as? Boolean ?: false
  showListeners.dispatchDialog(this)
  rootLayout.run {
    // Without a visible title, the content gets the smaller vertical margin at top and bottom,
    // unless the custom view asked for no padding.
    if (titleLayout.shouldNotBeVisible() && !customViewNoPadding) {
      contentView.updatePadding(top = frameMarginVerticalLess, bottom = frameMarginVerticalLess)
    }
    // Checked after the title case, so a visible prompt checkbox overrides any bottom padding set
    // just before.
    if (promptCheckBox.isVisible()) {
      contentView.updatePadding(bottom = 0)
    }
  }
}

fun MaterialDialog.applyThemeColors() {
  var themedBackgroundColor: Int = resolveColor(attr = R.attr.md_background_color)
  // A resolved value of 0 is taken as unset, so a fully transparent md_background_color also falls
  // back to colorBackgroundFloating.
  if (themedBackgroundColor == 0) {
    themedBackgroundColor = resolveColor(attr = R.attr.colorBackgroundFloating)
  }
  setBackgroundColor(themedBackgroundColor)
  titleTypeface = resolveFont(attrRes = R.attr.md_font_title)
  bodyTypeface = resolveFont(attrRes = R.attr.md_font_body)
  buttonTypeface = resolveFont(attrRes = R.attr.md_font_button)
}

fun MaterialDialog.setupWindowSize() {
  // The window!! calls throw if the dialog has no window.
  window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  val display = window!!.windowManager.getDefaultDisplay()
  val displaySize = Point()
  display.getSize(displaySize)
  val width = displaySize.x
  val height = displaySize.y
  val r = getContext().resources
  val verticalMargin = r.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin)
  val horizontalMargin = r.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin)
  val maxWidth = r.getDimensionPixelSize(R.dimen.md_dialog_max_width)
  // Example: a 1080 px wide display with a 16 px horizontal margin gives 1048. With a 560 px max
  // width, the window width becomes 560.
  val maxDialogWidth = width - (2 * horizontalMargin)
  rootLayout.maxHeight = height - (2 * verticalMargin)
  val layoutParams = WindowManager.LayoutParams()
  // The current attributes are copied first, so only the width changes when they are assigned
  // back.
  layoutParams.copyFrom(window!!.attributes)
  layoutParams.width = minOf(maxWidth, maxDialogWidth)
  window!!.attributes = layoutParams
}

fun MaterialDialog.setMessage(
  @StringRes textRes: Int?,
  text: CharSequence?
) {
  // The view is inflated only once. Later calls reuse it and just replace its text.
  if (messageView == null) {
    // contentLayout must already be set, for example by setupScrollView, or this throws.
    messageView = inflate(this, R.layout.md_dialog_stub_message, contentLayout!!) as TextView
    messageView.setTextColorAttr(dialogContext, R.attr.md_color_content)
    contentLayout!!.addView(messageView)
    if (messageTypeface != null) {
      messageView?.typeface = messageTypeface
    }
  }
  checkResourceOrValue("message", text, textRes)
  // A non-null text wins over textRes when both are given.
  messageView!!.text = text ?: resolveText(textRes)
}

fun MaterialDialog.setTextViewContent(
  textView: TextView,
  @StringRes textRes: Int? = null,
  text: CharSequence? = null,
  @StringRes defaultTexRes: Int = 0,
  typeface: Typeface?,
  colorAttr: Int? = null
) {
  // When text is null, textRes is resolved, with defaultTexRes as the fallback. Non-null content
  // also shows the parent view. A null result hides only the text view and leaves the parent's
  // visibility as it was.
  val content = text ?: resolveText(textRes, defaultTexRes)
  if (content != null) {
    (textView.parent as View).visibility = View.VISIBLE
    textView.visibility = View.VISIBLE
    textView.text = content
    if (typeface != null) {
      textView.typeface = typeface
    }
    textView.setTextColorAttr(dialogContext, colorAttr)
  } else {
    textView.visibility = View.GONE
  }
}

/**
 * Wrapped in apply so the dialog is returned for chaining. The corner radius is read from the
 * md_corner_radius theme attribute.
 */
fun MaterialDialog.setBackgroundColor(@ColorInt color: Int) = apply {
  val backgroundDrawable = GradientDrawable()
  backgroundDrawable.cornerRadius = resolveDimen(attr = R.attr.md_corner_radius)
  backgroundDrawable.setColor(color)
  window!!.setBackgroundDrawable(backgroundDrawable)
}
