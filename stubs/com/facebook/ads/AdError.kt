// Stand-in for Facebook Audience Network's AdError (com.facebook.ads): the error a failed load reports.
package com.facebook.ads

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        const val NETWORK_ERROR_CODE = 1000

        @JvmField
        val NETWORK_ERROR = AdError(NETWORK_ERROR_CODE, "Network Error")
    }
}
