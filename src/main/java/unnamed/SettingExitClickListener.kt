/*
 * Exit action for the settings screen: stops PlayService through an explicit intent on the
 * application context, then finishes the fragment's activity if it is still attached.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.elritia.musicoco.app.App
import com.elritia.musicoco.main.fragment.SettingFragment
import com.elritia.musicoco.service.PlayService

class SettingExitClickListener(val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        App.instance().stopService(Intent().also { it.setClass(App.instance(), PlayService::class.java) })
        fragment.activity?.finish()
    }
}
