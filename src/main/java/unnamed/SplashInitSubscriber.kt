/*
 * On subscribe, calls removeUselessSongs, scanMediaStore and refreshSongCache(true) in order. It
 * then refreshes again and saves songs to the database only when songsByPath is non-empty. Both
 * branches emit a single true followed by completion.
 */
package unnamed

import com.elritia.musicoco.main.SplashActivity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class SplashInitSubscriber(activity:SplashActivity): ObservableOnSubscribe<Boolean> {

    val activity = activity

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        activity.localSongScanner.removeUselessSongs()
        activity.localSongScanner.scanMediaStore()
        activity.localSongScanner.refreshSongCache(true)
        if(activity.localSongScanner.songsByPath.isEmpty()){
            emitter.onNext(true)
        }else{
            activity.localSongScanner.refreshSongCache(true)
            activity.putSongToDatabase()
            emitter.onNext(true)
        }
        emitter.onComplete()
    }
}
