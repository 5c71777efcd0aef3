// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): the served 1.30 needs AndroidX;
// it keeps the application for the other utilities.
package com.blankj.utilcode.util

import android.app.Application

object Utils {
    var app: Application? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        this.app = app
    }
}
