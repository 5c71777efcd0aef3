package unnamed

import android.util.Log
import android.view.MotionEvent
import android.view.View

object NativeAdTouchLogger : View.OnTouchListener {
    val instance get() = this

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // Logs only on ACTION_DOWN, so each tap logs once.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            val component = v.getId()
            when (component) {
                com.elritia.musicoco.R.id.ad_call_to_action -> Log.d("mNativeBannerAd", "Call to action button clicked")
                com.elritia.musicoco.R.id.ad_media -> Log.d("mNativeBannerAd", "Main image clicked")
                else -> Log.d("mNativeBannerAd", "Other ad component clicked")
            }
        }
        // Returning false lets the view still handle the click itself.
        return false
    }
}
