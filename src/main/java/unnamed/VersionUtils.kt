package unnamed

import android.os.Build

object VersionUtils {
    /**
     * From Android 10 an app in the background may open the lock screen only after the user lets
     * it in the system's app settings, so the lock setting first explains that.
     */
    fun isSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
