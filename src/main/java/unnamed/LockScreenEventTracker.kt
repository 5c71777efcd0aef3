/*
 * Reports lock-screen playback controls as analytics events, each sent with one "name" entry to
 * MobclickAgent and then AppsFlyer under the same key. Callers reach the shared instance through
 * enabledOrNull(), which yields null while AnalyticsSwitch is disabled.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.elritia.musicoco.app.App
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

class LockScreenEventTracker private constructor(){

    companion object {
        val instance = LockScreenEventTracker()
    }

    fun enabledOrNull(): LockScreenEventTracker? {
        return if(AnalyticsSwitch.isDisabled())null else this
    }

    /**
     * The playing flag picks the label, so play and pause share the key locking_state and differ
     * only in name.
     */
    fun trackLockState(playing:Boolean){
        val values = HashMap<String, String>()
        values.put("name", if(playing)"播放" else "暂停")
        MobclickAgent.onEvent(App.app, "locking_state",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"locking_state",values)
    }

    fun trackLockPre(name:String = "上一首"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "locking_pre",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"locking_pre",values)
    }

    fun trackLockNext(name:String = "下一首"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "locking_next",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"locking_next",values)
    }
}
