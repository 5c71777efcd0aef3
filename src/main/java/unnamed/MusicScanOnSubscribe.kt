/*
 * Runs a full local song scan as an Rx Observable source. It resets the added counter, scans the
 * media store and then external storage, and refreshes the song cache. Then it emits the added
 * count once and completes.
 */
package unnamed

import android.os.Environment
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter

object MusicScanOnSubscribe : ObservableOnSubscribe<Int> {
    val instance: MusicScanOnSubscribe
        get() = this

    override fun subscribe(it: ObservableEmitter<Int>) {
        LocalSongScanner.instance.addedCount = 0
        LocalSongScanner.instance.scanMediaStore()
        LocalSongScanner.instance.scanDirectory(Environment.getExternalStorageDirectory())
        LocalSongScanner.instance.refreshSongCache(true)
        it.onNext(LocalSongScanner.instance.addedCount)
        it.onComplete()
    }
}
