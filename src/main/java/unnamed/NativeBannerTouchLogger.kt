/*
 * Touch listener singleton that logs which ad view was pressed on ACTION_DOWN, telling the
 * call-to-action and media ids apart. It returns false, so the touch still reaches the view's
 * normal handling.
 */
package unnamed

import android.util.Log
import android.view.MotionEvent
import android.view.View

object NativeBannerTouchLogger : View.OnTouchListener {
    val instance get() = this

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            val component = v.getId()
            when (component) {
                com.elritia.musicoco.R.id.ad_call_to_action -> Log.d("mNativeBannerAd", "Call to action button clicked")//广告行动呼吁按钮（button）例如“安装”，“安装”等。
                com.elritia.musicoco.R.id.ad_media -> Log.d("mNativeBannerAd", "Main image clicked")//广告的主图片，封面图
                else -> Log.d("mNativeBannerAd", "Other ad component clicked")
            }
        }
        return false
    }
}
