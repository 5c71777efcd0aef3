/*
 * Holds a volatile switch seeded from the musicoco.analytics system property; isEnabled and
 * isDebugMode return it, and isDisabled returns its negation.
 */
package unnamed

import com.elritia.musicoco.app.App

object AnalyticsSwitch {

    @Volatile
    var switchedOn = java.lang.Boolean.getBoolean("musicoco.analytics")

    fun isEnabled() = switchedOn

    fun isDisabled() = !switchedOn

    fun isDebugMode() = switchedOn

    fun appId(): String = App.instance.packageName
}
