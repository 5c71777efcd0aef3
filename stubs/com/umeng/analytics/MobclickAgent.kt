// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): events are accepted and written to
// android.util.Log; nothing leaves the machine.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    enum class PageMode { AUTO }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, values: Map<String, String>) {
        Log.i("MobclickAgent", "onEvent $eventId $values")
    }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        Log.i("MobclickAgent", "page collection mode $mode")
    }

    @JvmStatic
    fun setCatchUncaughtExceptions(enabled: Boolean) {
        Log.i("MobclickAgent", "catch uncaught exceptions $enabled")
    }
}
