/*
 * Reports settings screen and theme events to Umeng and AppsFlyer from one singleton, reached
 * directly or through the companion's ifEnabled(). Each method wraps a label in a one-entry map
 * under "name" and sends it with a fixed event id to both services, Umeng first. Methods with a
 * default label send that fixed text unless given another; trackThemeOpenMethod, trackThemeColor
 * and trackMoneyForTime need the caller to supply it.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import com.elritia.musicoco.app.App
import com.umeng.analytics.MobclickAgent

class SettingsAnalytics {
    companion object {
        @JvmField
        val instance = SettingsAnalytics()

        /**
         * Shortcut to instance.ifEnabled(), returning the singleton, or null when AnalyticsSwitch
         * reports disabled.
         */
        fun ifEnabled() = instance.ifEnabled()
    }

    /**
     * The switch is checked on every call, so a change at runtime takes effect on the next
     * ifEnabled(); the track methods themselves never check it.
     */
    fun ifEnabled() = run {
        if (AnalyticsSwitch.isDisabled()) {
            null
        } else {
            this
        }
    }

    fun trackSettingBuy(name: String = "订阅会员") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_buy", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_buy", map)
    }
    fun trackSettingScan(name: String = "全盘扫描") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_scan", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_scan", map)
    }
    fun trackSettingShare(name: String = "分享") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_share", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_share", map)
    }
    fun trackSettingTheme(name: String = "主题") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_theme", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_theme", map)
    }
    fun trackThemeOpenMethod(name: String) {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "theme_open_method", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "theme_open_method", map)
    }
    fun trackSettingTimer(name: String = "定时") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_timer", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_timer", map)
    }
    /**
     * True picks the first fixed label and false the second; trackSettingLock below uses the same
     * pair of labels.
     */
    fun trackSettingVibra(on: Boolean) {
        val map = hashMapOf("name" to (if (on) "开启" else "关闭"))
        MobclickAgent.onEvent(App.instance(), "setting_vibra", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_vibra", map)
    }
    fun trackSettingEqualizer(name: String = "均衡器") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_equalizer", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_equalizer", map)
    }
    fun trackSettingRate(name: String = "评价") {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_rate", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_rate", map)
    }
    /**
     * LockClickListener passes the state it reads after toggling, so this records the new lock
     * state.
     */
    fun trackSettingLock(on: Boolean) {
        val map = hashMapOf("name" to (if (on) "开启" else "关闭"))
        MobclickAgent.onEvent(App.instance(), "setting_lock", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_lock", map)
    }
    fun trackThemeColor(name: String) {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "setting_theme_color", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "setting_theme_color", map)
    }

    /**
     * Sent under money_for_time, outside the setting_ prefix that most ids here share, with a
     * label supplied by the caller.
     */
    fun trackMoneyForTime(name: String) {
        val map = hashMapOf("name" to name)
        MobclickAgent.onEvent(App.instance(), "money_for_time", map)
        AppsFlyerLib.getInstance().trackEvent(App.instance(), "money_for_time", map)
    }
}
