package unnamed

import com.elritia.musicoco.main.SplashActivity
import io.reactivex.functions.Consumer

class SplashResultConsumer(activity:SplashActivity):Consumer<Boolean> {

    val activity = activity

    override fun accept(t: Boolean?) {
        // t!! throws on a null item. The value is passed straight to handleResult.
        activity.handleResult(t!!)
    }
}
