/*
 * Tracks live activities through the application's lifecycle callbacks and holds each one only by
 * weak reference, so the list never keeps an activity alive. attach clears the list and registers
 * the shared instance. After that, each created activity is appended, and each destroyed one is
 * removed along with any entries already collected.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.elritia.musicoco.main.Main1Activity
import java.lang.ref.WeakReference

class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<WeakReference<Activity>>()

    fun attach(app: Application) {
        activities.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Skips collected references and returns the most recently created activity whose runtime
     * class name matches exactly, or null if none matches.
     */
    fun getActivity(className: String): Activity? = activities.mapNotNull { it.get() }.lastOrNull { it.javaClass.name == className }

    fun launchMain(from: Activity) {
        from.startActivity(Intent(from, Main1Activity::class.java))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Also drops cleared references, so dead entries do not pile up.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance() = instance
    }
}
