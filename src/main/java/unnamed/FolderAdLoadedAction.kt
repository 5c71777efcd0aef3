/*
 * Ad-loaded callback that hands the loaded native banner ad to the folder fragment's onAdLoaded.
 */
package unnamed

import com.facebook.ads.NativeBannerAd
import com.elritia.musicoco.main.fragment.FolderFragment

class FolderAdLoadedAction(
    val fragment: FolderFragment
): (NativeBannerAd) -> Unit {
    override fun invoke(it: NativeBannerAd) {
        fragment.onAdLoaded(it)
    }
}
