/*
 * Reports playback screen events to Umeng and AppsFlyer through one shared singleton. Each track
 * method builds a one-entry map under the key "name" and sends it with the same event id to both
 * services. Callers go through ifEnabled() to skip reporting while analytics are switched off.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.elritia.musicoco.app.App
import com.umeng.analytics.MobclickAgent

class PlayingAnalytics {
    companion object {
        @JvmField
        val instance = PlayingAnalytics()
    }

    /**
     * Returns null when AnalyticsSwitch reports disabled, so a call such as
     * ifEnabled()?.trackPlayingLike(true) does nothing.
     */
    fun ifEnabled() = run {
        if (AnalyticsSwitch.isDisabled()) {
            null
        } else {
            this
        }
    }

    fun trackPlayingList(name: String = "播放列表") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "playing_list", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "playing_list", map)
    }

    fun trackPlayingAddToList(name: String = "添加到歌单") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "playing_addtolist", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "playing_addtolist", map)
    }

    fun trackPlayingState(start: Boolean) {
        val map = hashMapOf("name" to (if (start) "播放" else "暂停"))
        MobclickAgent.onEvent(App.instance(), "playing_state", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "playing_state", map)
    }

    fun trackPlayingLike(like: Boolean) {
        val map = hashMapOf("name" to (if (like) "收藏" else "取消收藏"))
        MobclickAgent.onEvent(App.instance(), "playing_like", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "playing_like", map)
    }
}
