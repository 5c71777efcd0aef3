/*
 * Drives one Facebook native ad shown in a NativeAdLayout. loadAd creates a fresh NativeAd whose
 * listener holds this controller, and setLoadState and setLoadTime let outside code feed state
 * back. showAd then either reloads or calls renderAd, which inflates the ad layout into the
 * container, fills it from the ad's metadata and registers it for clicks. hideAd empties the
 * container and can flag a reload. loadAd or load must run before showAd, since showAd
 * dereferences nativeAd with !!.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.elritia.musicoco.R
import com.elritia.musicoco.main.LockActivity
import java.util.ArrayList

class NativeAdController(private val activity: Activity, private val container: NativeAdLayout) {

    private var nativeAd: NativeAd? = null
    /**
     * Set to 0 by loadAd; -1 means the next showAd must load a new ad instead of rendering.
     */
    private var loadState = 0
    var isShowing = false
        private set
    /**
     * 用于判断预加载广告是否超时的时间戳
     */
    private var loadTime = System.currentTimeMillis()

    fun showAd() {
        isShowing = true
        Log.i("showAD", "${nativeAd!!.isAdInvalidated}_${nativeAd!!.isAdLoaded}")
        if (loadState == -1) {
            //标记为需要重新加载时重新加载
            loadAd()
        } else {
            // A reload happens only when the ad is both invalidated and loaded; an ad that is not
            // loaded yet is left alone and nothing is rendered.
            if (nativeAd!!.isAdInvalidated || !nativeAd!!.isAdLoaded) {
                //已失效且已加载好，则重新加载
                if (nativeAd!!.isAdInvalidated && nativeAd!!.isAdLoaded) {
                    loadAd()
                }
            } else if (System.currentTimeMillis() - loadTime > 1000 * 60 * 10){
                //预加载广告超过一定时间，则重新加载
                loadAd()
            } else {
                //正常加载成功未超时，正常展示
                renderAd(nativeAd!!)
            }

        }
    }

    fun resume() = showAd()

    fun load() = loadAd()

    fun setLoadTime(time :Long){
        loadTime = time
    }
    fun setLoadState(state :Int){
        loadState = state
    }

    fun loadAd() {
        nativeAd = NativeAd(activity, "YOUR_PLACEMENT_ID")
        loadState = 0
        nativeAd!!.setAdListener(FacebookNativeAdListener(this@NativeAdController))
        nativeAd!!.loadAd()
    }

    /**
     * With reload true, loadState becomes -1, so the next showAd or resume calls loadAd rather
     * than rendering.
     */
    fun hideAd(reload: Boolean = false) {
        isShowing = false
        container.removeAllViews()
        if (reload) {
            loadState = -1
        }
    }

    fun renderAd(nativeAd: NativeAd) {
        HomeEventTracker.instance.enabledOrNull()?.trackAd( if(activity is LockActivity) "锁屏——显示" else "播放详情——显示")
        // Drops the ad's earlier view registration before it is registered again at the end of
        // this method.
        nativeAd.unregisterView()

        //show an Ad
        val inflater = LayoutInflater.from(activity)
        val adView = inflater.inflate(R.layout.ad_music_layout, container, false) as LinearLayout
        // Clearing first keeps exactly one inflated ad view in the container across repeated
        // renders.
        container.removeAllViews()
        container.addView(adView)

        // Add the AdOptionsView
        val adChoicesView = AdOptionsView(activity, nativeAd, container)
        // These lookups search the whole activity, so they rely on adView already being attached
        // above.
        val adChoicesContainer = activity.findViewById<LinearLayout>(R.id.ad_choices_container)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adChoicesView, 0)

        // Create native UI using the ad metadata.
        val nativeAdTitle = activity.findViewById<TextView>(R.id.native_ad_title)
        nativeAdTitle.text = nativeAd.advertiserName
        val nativeAdBody = activity.findViewById<TextView>(R.id.native_ad_body_native)
        nativeAdBody.text = nativeAd.adBodyText
        val nativeAdSocialContext = activity.findViewById<TextView>(R.id.native_ad_social_context)
        nativeAdSocialContext.text = nativeAd.adSocialContext
        val nativeAdCallToAction = activity.findViewById<TextView>(R.id.native_ad_call_to_action)
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        val sponsoredLabel = activity.findViewById<TextView>(R.id.native_ad_sponsored_label)
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        val nativeAdMedia = activity.findViewById<MediaView>(R.id.native_ad_media_native)
        val nativeAdIcon = activity.findViewById<AdIconView>(R.id.native_ad_icon_native)
        val adClose = activity.findViewById<ImageView>(R.id.ad_view_close)
        adClose.setOnClickListener(AdCloseClickListener(this))
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }
}
