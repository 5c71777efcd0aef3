package unnamed

import android.app.Activity
import android.view.View
import com.elritia.musicoco.main.Main1Activity

class MainActivityLifecycle(private val activity: Main1Activity) :
    ActivityCallbacks.ActivityLifecycleCallbacks {

    override fun onViewCreated(view: View?) {
    }

    override fun onActivityResumed(activity: Activity?) {
        if (activity is Main1Activity) {
            MainController.get(this.activity).apply {
                init()
                applyTheme(ThemeManager.getTheme())
                refresh()
            }
        }
    }
}
