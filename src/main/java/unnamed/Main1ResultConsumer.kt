package unnamed

import com.elritia.musicoco.main.Main1Activity

class Main1ResultConsumer(
        private val activity: Main1Activity
) : ValueConsumer<PlaybackEvent2> {
    override fun accept(event: PlaybackEvent2) {
        Main1Activity.setMessageCountdown(activity, event)
    }

}
