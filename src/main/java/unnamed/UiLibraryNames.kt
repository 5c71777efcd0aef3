package unnamed

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

// The names the code gives the UI libraries stood in under stubs/.

fun inflate(dialog: MaterialDialog, @LayoutRes res: Int, root: ViewGroup?): View =
        LayoutInflater.from(dialog.windowContext).inflate(res, root, false)

fun View.updatePadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
        setPadding(left, top, right, bottom)

fun View.isVisible() = visibility == View.VISIBLE

fun isLightColor(color: Int) = !color.isDarkColor()

typealias RefreshMultiListener = OnMultiPurposeListener
typealias RefreshHeaderView = RefreshHeader
typealias RefreshFooterView = RefreshFooter
typealias RefreshContainer = RefreshLayout
typealias RefreshStatus = RefreshState
typealias wp = RefreshHeader
typealias yp = RefreshKernel
typealias zp = RefreshLayout
typealias Cp = RefreshState
typealias Dp = SpinnerStyle

typealias CommonNavigatorAdapter = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
typealias IPagerTitleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
typealias IPagerIndicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
typealias Nu = CommonNavigatorAdapter
typealias Qu = IPagerTitleView
typealias Pu = IPagerIndicator
