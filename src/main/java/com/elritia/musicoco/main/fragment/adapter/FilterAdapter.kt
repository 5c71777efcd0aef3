/*
 * Binds a mixed list of folder rows (type 1) and native banner ad rows (type 5), both sized to
 * itemHeight. A folder row picks its song source by the item's dataType, then hands the list to
 * showSongCount for the count label and to bindCover for the artwork. The 771 and 785 rows get a
 * fixed icon on an orange card instead of a loaded cover. An ad row takes the ad from its AdItem,
 * drops the ad's earlier view registration, rebuilds the options view and labels, and registers
 * the ad again.
 */
package com.elritia.musicoco.main.fragment.adapter

import android.support.v4.view.ViewCompat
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
import com.elritia.musicoco.colorful.view.TintOrangeInWhiteCardView
import com.elritia.musicoco.colorful.view.TintSetImageView
import unnamed.AdItem
import unnamed.DensityUtil
import unnamed.FolderItem
import unnamed.LocalSongScanner
import unnamed.NativeBannerTouchLogger
import unnamed.PlaceholderBitmaps
import unnamed.ScreenUtil
import unnamed.SimpleSong
import unnamed.SongDao
import unnamed.SongListProvider
import unnamed.loadCover

class FilterAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Row height in pixels for folder and ad rows. It is fixed once at construction from the
     * screen width.
     */
    @JvmField
    val itemHeight: Int

    init {
        val width = ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(20f)

        // Screen width less a 20dp margin, divided by 4.5 and truncated; e.g. 1080px wide at
        // density 3 gives (1080 - 60) / 4.5 = 226.67, so 226px.
        itemHeight = (width / 4.5).toInt()

        // Each item's itemType selects which of these layouts is inflated for its row.
        addItemType(1, R.layout.adapter_folder_item)
        addItemType(2, R.layout.adapter_filter_sheet_item)
        addItemType(4, R.layout.adapter_filter_genre_item)
        addItemType(5, R.layout.adapter_filter_ad_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        when (item.itemType) {
            1 -> {
                // Height is set on every bind, overriding the height from the layout file.
                val params = helper.itemView.layoutParams

                params.height = itemHeight
                helper.itemView.layoutParams = params

                val folderItem = item as FolderItem

                val name = folderItem.name
                helper.setText(R.id.tv_name, name)

                // The transition name comes from the adapter position, e.g. "3_container", so each
                // visible row's container gets its own name.
                ViewCompat.setTransitionName(helper.getView(R.id.li_song_container), (helper.adapterPosition.toString() + "_container"))

                // Only the 785 and 771 rows hide the divider; a recycled row shows it again.
                helper.setGone(R.id.row_divider, true)
                // An unmatched dataType skips showSongCount and bindCover, so the row keeps the
                // count and cover from its last bind.
                when (folderItem.dataType) {
                    772 -> {
                        // Artist matches are reduced to their simple form, so every branch hands
                        // the helpers a List<SimpleSong>.
                        val songs = SongDao.instance.findByArtist(name)
                                .map {
                                    it.simple
                                }

                        showSongCount(songs, helper)

                        bindCover(songs, helper, 4)
                    }

                    785 -> {
                        helper.setGone(R.id.row_divider, false)

                        // The song list is queried again on every bind of this row, like the other
                        // branches.
                        val songs = SongDao.instance.insertedWithinDay
                                .map {
                                    it.simple
                                }

                        showSongCount(songs, helper)

                        bindCover(songs, helper, 785)
                    }

                    773 -> {
                        val songs = SongDao.instance.findByAlbum(name)
                                .map {
                                    it.simple
                                }

                        showSongCount(songs, helper)

                        bindCover(songs, helper, 2)
                    }

                    774 -> {
                        val songs = SongDao.instance.findByGenre(name)
                                .map {
                                    it.simple
                                }

                        showSongCount(songs, helper)

                        bindCover(songs, helper, 1)
                    }

                    775 -> {
                        // Sheet songs come from the scanner by sheetId; the id is also passed on
                        // so bindCover can give it to loadCover.
                        val songs = LocalSongScanner.instance.getSongsBySheet(folderItem.sheetId)

                        showSongCount(songs, helper)

                        bindCover(songs, helper, 5, folderItem.sheetId)
                    }

                    771 -> {
                        helper.setGone(R.id.row_divider, false)

                        // A new provider is built on each bind to list all songs.
                        val songs = SongListProvider(App.instance).getAllSimpleSongs()

                        showSongCount(songs, helper)

                        bindCover(songs, helper, 771)
                    }
                }

                // Click targets are re-added on each bind, so clicks on these three views reach
                // the adapter's child click listener.
                helper.addOnClickListener(R.id.li_song_container)
                helper.addOnClickListener(R.id.iv_cover)
                helper.addOnClickListener(R.id.filter_item_img)
            }

            5 -> {
                val params = helper.itemView.layoutParams

                params.height = itemHeight
                helper.itemView.layoutParams = params

                val adView = helper.getView<NativeAdLayout>(R.id.native_ad_container)

                // An ad item with no ad returns here. The height is already set, but the ad views
                // keep whatever an earlier bind left.
                val nativeBannerAd = (item as AdItem).getNativeAd() ?: return

                // Detaches the ad from any view it was bound to before, so it can be registered to
                // this holder's views below.
                nativeBannerAd.unregisterView()

                val adOptionsView = TintAdOptionsView(mContext, nativeBannerAd, adView, AdOptionsView.Orientation.HORIZONTAL, 20)
                val adOptionsContainer = helper.getView<FrameLayout>(R.id.ad_choices_container)

                adOptionsView.setIconColor(App.instance.resolveRawColor(R.color.colorAdChoicesIconDefault))

                // Clearing first leaves a rebound holder with exactly one options view.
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
                // INVISIBLE rather than GONE keeps the button's space in the row.
                nativeAdCallToAction.visibility = if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

                // Setting the Title, Description etc.
                nativeAdTitle.text = nativeBannerAd.advertiserName
                nativeAdSocialContext.text = nativeBannerAd.adSocialContext

                // Only the call-to-action button is passed as a clickable view.
                val clickableViews = ArrayList<View>()
                clickableViews.add(nativeAdCallToAction)

                // Registering the Ad
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews)

                // Set the Listener
                nativeBannerAd.setOnTouchListener(NativeBannerTouchLogger)
            }

        }
    }


    /**
     * Both placeholder layers are reset first. For 771 and 785 it then draws a fixed icon, tinted
     * white, on an orange card. Every other dataType clears the tint, sets the card colour to
     * white_black, and loads the first song's cover. dataType is handed to loadCover unchanged,
     * and sheetId is non-null only when the 775 row passes it.
     */
    fun bindCover(songs: List<SimpleSong>, helper: BaseViewHolder, dataType: Int, sheetId: Int? = null) {
        helper.setImageBitmap(R.id.iv_behind_cover, PlaceholderBitmaps.lightPlaceholder)
        helper.setImageBitmap(R.id.iv_below_cover, PlaceholderBitmaps.darkPlaceholder)

        if (dataType == 771) {

            helper.setImageResource(R.id.filter_item_img, R.drawable.ic_shuffle_all)

            (helper.getView<TintSetImageView>(R.id.filter_item_img)).tintable = true
            (helper.getView<TintSetImageView>(R.id.filter_item_img)).setImageTintList(R.color.colorWhite)

            (helper.getView<TintOrangeInWhiteCardView>(R.id.tv_cover_card)).isTintable = true
            (helper.getView<TintOrangeInWhiteCardView>(R.id.tv_cover_card)).setCardBackgroundColor(App.instance.resolveRawColor(R.color.colorDesignOrange))

        } else if (dataType == 785) {
            helper.setImageResource(R.id.filter_item_img, R.drawable.ic_recently_added)

            (helper.getView<TintSetImageView>(R.id.filter_item_img)).tintable = true
            (helper.getView<TintSetImageView>(R.id.filter_item_img)).setImageTintList(R.color.colorWhite)

            (helper.getView<TintOrangeInWhiteCardView>(R.id.tv_cover_card)).isTintable = true
            (helper.getView<TintOrangeInWhiteCardView>(R.id.tv_cover_card)).setCardBackgroundColor(App.instance.resolveRawColor(R.color.colorDesignOrange))
        } else {
            // A recycled 771 or 785 row leaves its white tint and orange card behind.
            (helper.getView<TintSetImageView>(R.id.filter_item_img)).tintable = false
            (helper.getView<TintSetImageView>(R.id.filter_item_img)).imageTintList = null
            (helper.getView<TintOrangeInWhiteCardView>(R.id.tv_cover_card)).isTintable = false
            (helper.getView<TintOrangeInWhiteCardView>(R.id.tv_cover_card)).setCardBackgroundColor(App.instance.resolveRawColor(R.color.white_black))

            val songCoverView = helper.getView<ImageView>(R.id.filter_item_img)

            // With songs present the first song's data path is used; an empty list passes null,
            // e.g. a sheet with no songs calls loadCover(null, 5, sheetId).
            songCoverView.loadCover(if (songs.isNotEmpty()) songs[0].data else null, dataType, sheetId)
        }
    }

    /**
     * 显示歌曲总数
     */
    fun showSongCount(songs: List<SimpleSong>, helper: BaseViewHolder) {
        // The count is joined to the localized songs string with no separator added here, e.g. 12
        // songs gives "12" followed by that string.
        helper.setGone(R.id.li_song_count, true).setText(R.id.tv_song_count, songs.size.toString() + App.instance.getString(R.string.songs))
    }

}
