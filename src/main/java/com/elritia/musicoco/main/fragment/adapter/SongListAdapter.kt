/*
 * Binds song rows (type 11) and native banner ad rows (type 5) in one list. Every bind first
 * forces the row to itemHeight. Song rows then compare the song's data with PlayControlManager's
 * current song to set the playing icon and title colour, and load the cover. Ad rows repeat the
 * unregister, rebuild and register sequence for the native banner ad. The playing state is read
 * only at bind time, so a row changes only when the list rebinds it.
 */
package com.elritia.musicoco.main.fragment.adapter

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App
import com.elritia.musicoco.colorful.view.TintAdOptionsView
import unnamed.AdItem
import unnamed.DensityUtil
import unnamed.NativeBannerTouchLogger
import unnamed.PlayControlManager
import unnamed.ScreenUtil
import unnamed.SimpleSong
import unnamed.loadCover

class SongListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Shared by both row types and computed once at construction.
     */
    @JvmField
    val itemHeight: Int

    init {
        addItemType(11, R.layout.adapter_song_item)
        addItemType(5, R.layout.adapter_song_ads_item)

        val width = ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(20f)
        // Same margin as the folder list but divided by 6, e.g. (1080 - 60) / 6 = 170px at density
        // 3.
        itemHeight = (width / 6.0).toInt()

    }


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Applied before the type switch so ad rows get this height too, including an ad item that
        // returns early without an ad.
        var params = helper.itemView.layoutParams
        params.height = itemHeight
        helper.itemView.layoutParams = params

        when (item.itemType) {
            11 -> {

                val simpleSong = item as SimpleSong

                val playingItemData = PlayControlManager.instance.currentSong
                // A song counts as playing when its data field equals the current song's. With no
                // current song, the right side is null.
                var isCurrentPlaying = simpleSong.data == playingItemData?.data

                // True shows the icon and false hides it, so a recycled row loses an icon left
                // from the playing song.
                helper.setGone(R.id.playing_ico, isCurrentPlaying)

                helper.setText(R.id.tv_title, simpleSong.title)

                helper.setText(R.id.tv_sub_title, simpleSong.subtitle)

                val ivCover = helper.getView<ImageView>(R.id.songlist_item_img)
                // The cover is loaded with type 3 and no sheet id.
                ivCover.loadCover(simpleSong.data, 3)

                helper.addOnClickListener(R.id.songlist_item_container)
                helper.addOnClickListener(R.id.iv_action)

                // Set item colorful
                helper.setTextColor(R.id.tv_title, if (isCurrentPlaying.not()) App.instance.resolveRawColor(R.color.black_in_white) else App.instance.resources.getColor(R.color.colorPlaying))

            }

            5 -> {

                val adView = helper.getView<NativeAdLayout>(R.id.native_ad_container)

                // An ad item with no ad returns after the height is set, leaving the ad views from
                // any earlier bind.
                val nativeBannerAd = (item as AdItem).getNativeAd() ?: return

                // Detaches the ad from its previous views before it is registered to this holder
                // below.
                nativeBannerAd.unregisterView()

                val adOptionsView = TintAdOptionsView(mContext, nativeBannerAd, adView, AdOptionsView.Orientation.HORIZONTAL, 20)
                val adOptionsContainer = helper.getView<FrameLayout>(R.id.ad_choices_container)

                adOptionsView.setIconColor(App.instance.resolveRawColor(R.color.colorAdChoicesIconDefault))

                // Clearing first keeps a single options view in a rebound holder.
                adOptionsContainer.removeAllViews()
                adOptionsContainer.addView(adOptionsView)

                // Setting the Text
                val nativeAdTitle = helper.getView<TextView>(R.id.native_ad_title)
                val nativeAdSocialContext = helper.getView<TextView>(R.id.native_ad_social_context)
                val sponsoredLabel = helper.getView<TextView>(R.id.native_ad_sponsored_label)
                sponsoredLabel.visibility = View.GONE

                // AdsMedia
                val nativeAdIconView = helper.getView<MediaView>(R.id.native_ad_icon_native)

                // Setting the CTA
                val nativeAdCallToAction = helper.getView<Button>(R.id.native_ad_call_to_action)

                nativeAdCallToAction.text = nativeBannerAd.adCallToAction
                // INVISIBLE keeps the button's space when there is no call to action.
                nativeAdCallToAction.visibility = if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

                // Setting the Title, Description etc.
                nativeAdTitle.text = nativeBannerAd.advertiserName
                nativeAdSocialContext.text = nativeBannerAd.adSocialContext

                // Only the call-to-action button is registered as clickable.
                val clickableViews = ArrayList<View>()
                clickableViews.add(nativeAdCallToAction)

                // Registering the Ad
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews)

                // Set the Listener
                nativeBannerAd.setOnTouchListener(NativeBannerTouchLogger)

            }
        }
    }

}
