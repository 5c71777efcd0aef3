/*
 * Lifecycle callbacks that, when a Main1Activity resumes, re-initialize the immersive bar of the
 * constructor's activity. They apply the current ThemeManager theme between two init() calls.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.elritia.musicoco.main.Main1Activity
import com.gyf.barlibrary.ImmersionBar

class MainActivityLifecycle(private val activity: Main1Activity) :
    ActivityCallbacks.ActivityLifecycleCallbacks {

    override fun onViewCreated(view: View?) {
    }

    override fun onActivityResumed(activity: Activity?) {
        if (activity is Main1Activity) {
            ImmersionBar.with(this.activity).apply {
                init()
                applyTheme(ThemeManager.getTheme())
                init()
            }
        }
    }
}
