/*
 * Animates the splash scanning label on each tick by cycling one, two and three dots into the
 * setting_set_scaning string.
 */
package unnamed

import android.util.Log
import android.widget.TextView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.SplashActivity
import io.reactivex.functions.Consumer

class SplashScanningDotsConsumer(private val activity: SplashActivity) : Consumer<Long> {
    override fun accept(aLong: Long) {
        Log.i("initDataAndStartService", aLong.toString() + "")
        // The tick modulo 3 picks the dots: tick 0 gives ".", tick 1 gives "..", tick 2 keeps
        // "...", and tick 3 starts the cycle over.
        val i = (aLong % 3).toInt()
        val tv = activity.findViewById<TextView>(R.id.scaning)
        var dots = "..."
        when (i) {
            0 -> dots = "."
            1 -> dots = ".."
        }
        val text = activity.getString(R.string.setting_set_scaning).replace("...", dots)
        tv.text = text
    }
}
