/*
 * Runnable that later calls setupBandSliders on the adapter's activity with the stored preset
 * position.
 */
package unnamed

import com.elritia.musicoco.main.EqualizerActivity

class BandSlidersSetupRunnable(val adapter: EqualizerTitleAdapter, val position: Int): Runnable{
    override fun run() {
        adapter.activity.setupBandSliders(position)
    }
}
