// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer): calls are accepted and written to android.util.Log;
// nothing leaves the machine.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }

    fun init(devKey: String, conversionListener: Any?, context: Context?) = apply {
        Log.i("AppsFlyerLib", "init")
    }

    fun startTracking(context: Context?) {
        Log.i("AppsFlyerLib", "startTracking")
    }

    fun trackEvent(context: Context?, eventName: String, values: Map<String, Any?>) {
        Log.i("AppsFlyerLib", "trackEvent $eventName $values")
    }
}
