/*
 * Singleton reporter for closing the song list, sent to Umeng and AppsFlyer under one event id
 * with a "name" label; ifEnabled() yields null while AnalyticsSwitch reports analytics disabled.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.elritia.musicoco.app.App
import com.umeng.analytics.MobclickAgent

class SongListAnalytics {
    companion object {
        @JvmField
        val instance = SongListAnalytics()
    }

    fun ifEnabled() = run {
        if (AnalyticsSwitch.isDisabled()) {
            null
        } else {
            this
        }
    }

    fun trackSongListClose(name: String = "关闭文件夹") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "songlist_closelist", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "songlist_closelist", map)
    }
}
