/*
 * Each click moves the sleep timer to the next entry of SleepTimerPopupManager.timeList and shows
 * that choice in the activity. After the last entry it wraps to index 0, which cancels the timer.
 * The current position is found by matching the message text against the list, or taken from the
 * activity's stored index when the text matches no entry.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.Main1Activity

class CycleTimerClickListener(private val activity: Main1Activity) : View.OnClickListener {
  override fun onClick(view: View) {
    PlayerEventTracker.instance.enabledOrNull()?.trackPlayerTimer()
    val textView = activity.findViewById<TextView>(R.id.main_play_message)
    val str = textView.text
    val listIndex = SleepTimerPopupManager.timeList.indexOf(str)
    var currentIndex = if (listIndex < 0) activity.getTimerIndex() else listIndex
    if (currentIndex == SleepTimerPopupManager.timeList.size - 1) {
      PlayControlManager.instance.scheduleSleepTimer(null, PostNullEventFunction)
      currentIndex = 0
    } else {
      // Example: from index 1 ("15MIN") the next entry is "30MIN", which gives 1800 seconds.
      currentIndex++
      val charSequence = SleepTimerPopupManager.timeList[currentIndex]
      // entries look like "15MIN": drop the unit and convert minutes to seconds
      PlayControlManager.instance.scheduleSleepTimer((charSequence.substring(0, charSequence.length - 3).toInt() * 60), PostIntEventFunction)
    }
    activity.setTimerIndex(currentIndex)
    activity.updateTimeIcon()
    activity.showMessage(SleepTimerPopupManager.timeList[currentIndex])
  }
}
