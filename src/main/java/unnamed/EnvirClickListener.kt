package unnamed

import android.view.View
import android.widget.TextView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.EqualizerActivity

class EnvirClickListener internal constructor(private val activity: EqualizerActivity) :
        View.OnClickListener {

    /**
     * Shows the shared popup anchored to the envir view and forwards the chosen position to
     * selectEnvironment.
     */
    override fun onClick(v: View) {
        val popup = SleepTimerPopupManager.instance.envirPop
        val view = activity.findViewById<TextView>(R.id.envir)

        val envirList = EqualizerActivity.getEnvirList(activity)
        popup.showAt(view, envirList) { position ->
            activity.selectEnvironment(position)
        }
    }

}
