/*
 * Writes the given failure message to the info log under tag NativeBannerAd.
 */
package unnamed

import android.util.Log

val BannerLoadFailLogger: (String) -> Unit = { msg ->
    Log.i("NativeBannerAd", "广告加载失败1：$msg")
}
