// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): configuration is accepted and written to
// android.util.Log; nothing leaves the machine.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun init(context: Context?, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {
        Log.i("UMConfigure", "init channel=$channel deviceType=$deviceType")
    }

    @JvmStatic
    fun setProcessEvent(enabled: Boolean) {
        Log.i("UMConfigure", "process event $enabled")
    }
}
