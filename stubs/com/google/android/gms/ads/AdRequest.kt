// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): holds the test devices asked for.
package com.google.android.gms.ads

class AdRequest private constructor(val testDevices: List<String>) {
    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2
    }

    class Builder {
        private val testDevices = ArrayList<String>()

        fun addTestDevice(deviceId: String) = apply { testDevices.add(deviceId) }

        fun build() = AdRequest(testDevices)
    }
}
