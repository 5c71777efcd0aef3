/*
 * Reports player-screen controls as analytics events. Each method builds a map with one "name"
 * entry and sends it under a fixed key to MobclickAgent and then AppsFlyer, using App.app as the
 * context. The class has a single instance behind a private constructor and keeps no state.
 * Callers guard with enabledOrNull(), because the track methods send without consulting
 * AnalyticsSwitch themselves.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.elritia.musicoco.app.App
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

class PlayerEventTracker private constructor(){

    companion object {
        val instance = PlayerEventTracker()
    }

    /**
     * Null while AnalyticsSwitch.isDisabled() is true, so a safe-call chain drops the event;
     * otherwise it returns the shared instance.
     */
    fun enabledOrNull(): PlayerEventTracker? {
        return if(AnalyticsSwitch.isDisabled())null else this
    }

    /**
     * Play and pause go to the same key, player_state. The Boolean only picks which label is sent;
     * for example, false sends 暂停.
     */
    fun trackPlayerState(playing: Boolean){
        val values = HashMap<String, String>()
        values.put("name", if(playing)"播放" else "暂停")
        MobclickAgent.onEvent(App.app, "player_state",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_state",values)
    }

    /**
     * Like and unlike follow the same pattern under player_like, while the other methods here take
     * their label as a defaulted string.
     */
    fun trackPlayerLike(liked: Boolean){
        val values = HashMap<String, String>()
        values.put("name", if(liked)"收藏" else "取消收藏")
        MobclickAgent.onEvent(App.app, "player_like",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_like",values)
    }

    fun trackPlayerMore(name: String = "更多"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_more",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_more",values)
    }

    fun trackPlayerNext(name:String = "下一首"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_next",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_next",values)
    }

    fun trackPlayerPre(name:String = "上一首"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_pre",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_pre",values)
    }

    fun trackPlayerProgress(name:String = "进度条"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_progress",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_progress",values)
    }

    fun trackPlayerTimer(name:String = "定时"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_timer",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_timer",values)
    }

    fun trackPlayerList(name:String = "播放列表"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_list",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_list",values)
    }

    /**
     * Uses its own key, player_addtolist, separate from the home addtolist event, which has the
     * same default label.
     */
    fun trackPlayerAddToList(name:String = "添加到歌单"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "player_addtolist",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"player_addtolist",values)
    }
}
