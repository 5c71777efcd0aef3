/*
 * Reports home-screen and list actions as named analytics events, sending each one to both
 * MobclickAgent and AppsFlyer with App.app as the context. Every track method builds a fresh map
 * holding a single "name" entry, then passes the same event key and map to both libraries in that
 * order. The one instance is reached through the companion, and callers go through enabledOrNull()
 * with a safe call so that nothing is sent while AnalyticsSwitch reports analytics disabled. Most
 * methods default the label to a fixed Chinese string, so callers may pass nothing or override it.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.elritia.musicoco.app.App
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

/**
 * The private constructor leaves the companion's instance as the only object; the class holds no
 * fields, so every call depends only on its arguments.
 */
class HomeEventTracker private constructor(){

    companion object {
        val instance = HomeEventTracker()
    }

    /**
     * Returns null instead of throwing when AnalyticsSwitch.isDisabled() is true, so
     * instance.enabledOrNull()?.trackX() skips both the map and the two SDK calls. The track
     * methods never check the switch themselves, so calling them directly on instance always
     * sends.
     */
    fun enabledOrNull(): HomeEventTracker? {
        return if(AnalyticsSwitch.isDisabled())null else this
    }

    fun trackAddToList(name:String = "添加到歌单"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "addtolist",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"addtolist",values)
    }

    /**
     * No default label here: the caller must supply the name, unlike most methods in this class.
     */
    fun trackFolder(name:String){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "folder",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"folder",values)
    }

    fun trackHomeHistory(name:String = "历史"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "home_history",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"home_history",values)
    }

    fun trackHomeSearch(name:String = "搜索"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "home_search",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"home_search",values)
    }

    fun trackHomeSetting(name:String = "设置"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "home_setting",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"home_setting",values)
    }

    fun trackLabelAlbum(name:String = "标签-专辑"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "label_album",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"label_album",values)
    }

    fun trackLabelAll(name:String = "标签-全部"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "label_all",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"label_all",values)
    }

    fun trackLabelGenres(name:String = "标签-流派"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "label_genres",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"label_genres",values)
    }

    fun trackLabelSinger(name:String = "标签-歌手"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "label_singer",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"label_singer",values)
    }

    /**
     * The event key "Operation" is capitalised as it stands; keys are sent verbatim, so a
     * different spelling would arrive as a separate event.
     */
    fun trackOperation(name:String){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "Operation",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"Operation",values)
    }

    fun trackAddToPlay(name:String = "添加到播放列表"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "addtoplay",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"addtoplay",values)
    }

    /**
     * The key home_addSheet keeps its mixed case; both libraries receive exactly this string.
     */
    fun trackHomeAddSheet(name:String = "添加歌单"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "home_addSheet",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"home_addSheet",values)
    }

    fun trackHomeLike(name:String = "收藏"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "home_like",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"home_like",values)
    }

    /**
     * The flag picks the label: true sends 收藏 and false sends 取消收藏 under the single key "like", so
     * like and unlike share one event and differ only by name.
     */
    fun trackLike(liked: Boolean){
        val values = HashMap<String, String>()
        values.put("name", if(liked)"收藏" else "取消收藏")
        MobclickAgent.onEvent(App.app, "like",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"like",values)
    }

    fun trackHomeFolder(name:String = "文件夹"){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "home_folder",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"home_folder",values)
    }

    /**
     * Requires an explicit label, like trackFolder and trackOperation.
     */
    fun trackAd(name:String){
        val values = HashMap<String, String>()
        values.put("name", name)
        MobclickAgent.onEvent(App.app, "ad",values)
        AppsFlyerLib.getInstance().trackEvent(App.app,"ad",values)
    }
}
