// Stand-in for Facebook Audience Network's AdSettings (com.facebook.ads): the SDK loads its code as dex at run
// time and cannot run here; the mode is only logged.
package com.facebook.ads

import android.util.Log

object AdSettings {
    enum class IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    @JvmStatic
    fun setIntegrationErrorMode(mode: IntegrationErrorMode) {
        Log.i("AdSettings", "integration error mode: $mode")
    }
}
