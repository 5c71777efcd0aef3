/*
 * Wraps an optional Facebook native banner ad as a multi-type list entry: the no-argument
 * constructor reports item type 4, and the ad-carrying one reports 5.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.NativeBannerAd

class AdItem : MultiItemEntity {
    private var itemType = 2
    private var nativeAd: NativeBannerAd? = null

    constructor() {
        itemType = 4
    }

    constructor(face: NativeBannerAd) {
        itemType = 5
        this.nativeAd = face
    }

    fun getNativeAd(): NativeBannerAd? {
        return nativeAd
    }

    override fun getItemType(): Int {
        return itemType
    }
}
