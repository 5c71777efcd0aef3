/*
 * Logs the message it is given at info level under the NativeBannerAd tag; invoke only delegates
 * to onAdLoadFailed.
 */
package unnamed

import android.util.Log

object AdLoadFailedAction: (String) -> Unit {
    override fun invoke(it: String) = onAdLoadFailed(it)

    fun onAdLoadFailed(it: String) {
        Log.i("NativeBannerAd", "广告加载失败：" + it)
    }
}
