/*
 * Function object that passes each NativeBannerAd it receives to the given SongListFragment's
 * addAdItem; the Lambda arity of 1 matches its single argument.
 */
package unnamed

import com.facebook.ads.NativeBannerAd
import com.elritia.musicoco.main.fragment.SongListFragment
import kotlin.jvm.internal.Lambda

class BannerAdCallback(private val fragment: SongListFragment): Lambda<Unit>(1), (NativeBannerAd) -> Unit {
    override fun invoke(it: NativeBannerAd) {
        fragment.addAdItem(it)
    }

}
