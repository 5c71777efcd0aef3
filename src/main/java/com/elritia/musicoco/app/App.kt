/*
 * Sets up the application process at startup and serves as the theme color resolver for the
 * tinting layer. attachBaseContext installs MultiDex, and onCreate then publishes the static
 * instance and initializes storage, ads, analytics and attribution, plus debug tooling behind a
 * switch. Color requests arrive by two paths. resolveColor takes an already resolved color value
 * and matches it against eight base palette colors, and resolveStoredColor takes a color resource
 * id. Both build the name "<theme>_<suffix>" and look it up as a color resource, unless the
 * default theme is active, in which case colors pass through.
 */
package com.elritia.musicoco.app

import android.app.Application
import android.content.Context
import android.support.annotation.ColorRes
import android.support.multidex.MultiDex
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.Utils
import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import com.elritia.musicoco.R
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import me.yokeyword.fragmentation.Fragmentation
import org.litepal.LitePal
import unnamed.ActivityCallbacks
import unnamed.ActivityStack
import unnamed.AdsInitializer
import unnamed.AnalyticsSwitch
import unnamed.ThemeManager

class App : Application(), ActivityCallbacks.ColorResolver  {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)


        // Runs here rather than in onCreate so that the secondary dex files are loaded before any
        // class inside them is touched.
        MultiDex.install(this)
    }

    /**
     * Starts both ad SDKs, the in-house AdsInitializer and then Google Mobile Ads, each with the
     * application as context.
     */
    fun initAds() {

        AdsInitializer.instance.initAds(this)

        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER")

    }


    override fun onCreate() {
        super.onCreate()
        // Registered first in onCreate, so tinting that runs during the startup below already
        // resolves colors through this instance.
        ActivityCallbacks.setColorResolver(this)

        // Until this runs, reading instance throws UninitializedPropertyAccessException because
        // it is lateinit.
        instance = this
        // Runs after instance is assigned, so anything that reads App.instance during attach finds
        // it set.
        ActivityStack.getInstance().attach(this)

        LitePal.initialize(this)



        Utils.init(this)

        initAds()



        UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER", "Sea_Music", UMConfigure.DEVICE_TYPE_PHONE, null)
        // Umeng also collects events from non-main processes, and AUTO mode records page views
        // without manual calls.
        UMConfigure.setProcessEvent(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)




        AppsFlyerLib.getInstance().init("APPSFLYER_DEV_KEY_PLACEHOLDER", null, applicationContext)
        // init must come before startTracking, which begins attribution tracking for this
        // application.
        AppsFlyerLib.getInstance().startTracking(this)

        // MMKV.initialize returns the storage root directory, and that path is what gets logged.
        Log.i("mmkv root: ", MMKV.initialize(this))

        // Only when the switch is on: Stetho inspection, Fragmentation debug mode with its bubble
        // stack view, and Umeng no longer catching uncaught exceptions.
        if (AnalyticsSwitch.isEnabled()) {
            Stetho.initializeWithDefaults(this)

            Fragmentation.builder().stackViewMode(Fragmentation.BUBBLE)
                    .debug(true)
                    .install()

            MobclickAgent.setCatchUncaughtExceptions(false)
        }
    }


    override fun onTerminate() {
        Log.i("App ", "onTerminate")
        super.onTerminate()
    }







    companion object {

        /**
         * The private setter means only onCreate can assign it. The three accessors below all read
         * this same field.
         */
        lateinit var instance: App
            private set

        fun instance(): App = instance

        val app: App get() = instance

        fun appContext(): Context = instance.applicationContext
    }


    /**
     * Example: with theme "dark" and a color equal to theme_color's value, this returns the color
     * of "dark_theme_color". A color that matches none of the eight gives -1 and is returned
     * unchanged.
     */
    override fun resolveColor(context: Context, color: Int): Int {
        if (ThemeManager.isDefaultTheme())
            return color
        val resId = getThemeColorResId(context, color, ThemeManager.getThemeName())
        return if (resId != -1)
            resources.getColor(resId)
        else
            color
    }


    /**
     * Takes a resource id, not a color value. Ids outside the eight mapped ones come back
     * unchanged from mapThemeColorResId, so the original resource's color is read.
     */
    override fun resolveStoredColor(context: Context, color: Int): Int {
        if (ThemeManager.isDefaultTheme())
            return context.resources.getColor(color)
        val resId = mapThemeColorResId(context, color, ThemeManager.getThemeName())
        return context.resources.getColor(resId)
    }

    // Maps a resolved color value back to the matching color resource of the given theme
    @ColorRes
    fun getThemeColorResId(context: Context, color: Int, theme: String): Int {
        // Matching is by color value in this order. If two base colors share a value, the first
        // branch wins.
        if (color == resources.getColor(R.color.white_black)) {
            return context.resources.getIdentifier(theme + "_white_black", "color", packageName)
        } else if (color == resources.getColor(R.color.select_black)) {
            return context.resources.getIdentifier(theme + "_select_black", "color", packageName)
        } else if (color == resources.getColor(R.color.theme_color)) {
            return context.resources.getIdentifier(theme + "_theme_color", "color", packageName)
        } else if (color == resources.getColor(R.color.black_in_white)) {
            return context.resources.getIdentifier(theme + "_black_in_white", "color", packageName)
        } else if (color == resources.getColor(R.color.half_black_in_white)) {
            return context.resources.getIdentifier(theme + "_half_black_in_white", "color", packageName)
        } else if (color == resources.getColor(R.color.half_theme_color)) {
            return context.resources.getIdentifier(theme + "_half_theme_color", "color", packageName)
        } else if (color == resources.getColor(R.color.half_black_or_theme)) {
            return context.resources.getIdentifier(theme + "_half_black_or_theme", "color", packageName)
        } else if (color == resources.getColor(R.color.orange_in_white)) {
            return context.resources.getIdentifier(theme + "_orange_in_white", "color", packageName)
        }
        return -1
    }

    // Maps a color resource id to the matching color resource of the given theme
    @ColorRes
    fun mapThemeColorResId(context: Context, @ColorRes colorResId: Int, theme: String): Int {
        // Matching is by exact resource id, so unlike getThemeColorResId, equal color values
        // cannot collide here.
        when (colorResId) {
            R.color.white_black -> return context.resources.getIdentifier(theme + "_white_black", "color", packageName)
            R.color.select_black -> return context.resources.getIdentifier(theme + "_select_black", "color", packageName)
            R.color.theme_color -> return context.resources.getIdentifier(theme + "_theme_color", "color", packageName)
            R.color.black_in_white -> return context.resources.getIdentifier(theme + "_black_in_white", "color", packageName)
            R.color.half_black_in_white -> return context.resources.getIdentifier(theme + "_half_black_in_white", "color", packageName)
            R.color.half_theme_color -> return context.resources.getIdentifier(theme + "_half_theme_color", "color", packageName)
            R.color.half_black_or_theme -> return context.resources.getIdentifier(theme + "_half_black_or_theme", "color", packageName)
            R.color.orange_in_white -> return context.resources.getIdentifier(theme + "_orange_in_white", "color", packageName)
            else -> return colorResId
        }
    }

    /**
     * Shortcuts that pass the application itself as the context.
     */
    fun resolveThemeColor(color: Int): Int {
        return resolveColor(this, color)
    }

    fun resolveRawColor(color: Int): Int {
        return resolveStoredColor(this, color)
    }
}
