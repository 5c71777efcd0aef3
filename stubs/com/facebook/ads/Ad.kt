// Stand-in for Facebook Audience Network's Ad interface (com.facebook.ads).
package com.facebook.ads

interface Ad {
    fun loadAd()
    fun destroy()
}
