package unnamed

import com.elritia.musicoco.main.EqualizerActivity

class ScrollToTabRunnable(val outer: EqualizerTitleAdapter, val position: Int): Runnable{
    override fun run() {
        // Posted rather than called, so this runs later than onSelected.
        outer.activity.setupBandSliders(position)
    }
}
