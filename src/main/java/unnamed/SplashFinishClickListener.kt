/*
 * A dialog button listener that finishes SplashActivity whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface
import com.elritia.musicoco.main.SplashActivity

class SplashFinishClickListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
