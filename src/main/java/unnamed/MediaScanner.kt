/*
 * Runs MusicScanOnSubscribe on an io thread and handles each emitted count on the main thread. For
 * each count it posts a scan-end notice with that count, then a playback event and a list-refresh
 * event, and then calls onEnd. The returned Disposable lets the caller cancel the scan. Errors are
 * only printed.
 */
package unnamed

import android.content.Context
import com.elritia.musicoco.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class MediaScanner(private val scanner: LocalSongScanner, private val context: Context) {

    fun scan(onEnd: ((Int) -> Unit)? = null): Disposable {
        return Observable.create<Int> { emitter ->
            MusicScanOnSubscribe.subscribe(emitter)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    EventBus.getDefault().post(NoticeMessage(String.format(context.getString(R.string.setting_set_scan_end), count.toString())))
                    EventBus.getDefault().post(PlaybackEvent())
                    EventBus.getDefault().post(ListRefreshEvent())
                    onEnd?.invoke(count)
                }, { it.printStackTrace() })
    }
}
