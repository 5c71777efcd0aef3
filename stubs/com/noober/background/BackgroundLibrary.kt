// Stand-in for BackgroundLibrary (com.noober.background): the library draws backgrounds from bl_*
// layout attributes; this app's layouts carry none, so there is nothing to install.
package com.noober.background

import android.content.Context

object BackgroundLibrary {
    @JvmStatic
    fun inject(context: Context) {
    }
}
