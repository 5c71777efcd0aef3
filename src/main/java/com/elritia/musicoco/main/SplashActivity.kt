/*
 * Splash screen that asks for storage permission; denial closes it, and a grant starts background
 * work and the intro animation together. Two flags coordinate the two. handleResult opens the main
 * screen at once if animationFinished is already set, and otherwise records scanSucceeded, which
 * isScanSucceeded exposes. A failed result shows a dialog that closes the screen. If the main
 * screen already exists, the splash forwards straight to it.
 */
package com.elritia.musicoco.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.elritia.musicoco.R
import com.elritia.musicoco.app.InspectActivity

import java.util.concurrent.TimeUnit

import unnamed.ActivityStack
import com.uber.autodispose.AutoDispose
import com.gyf.barlibrary.BarHide
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import unnamed.LocalSongScanner
import com.gyf.barlibrary.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.PlaySongDao
import unnamed.SplashAnimatorListener
import unnamed.SplashFinishClickListener
import unnamed.SplashInitSubscriber
import unnamed.SplashResultConsumer
import unnamed.SplashScanningDotsConsumer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SplashActivity : InspectActivity() {
    private var animationFinished = false
    private var scanSucceeded = false
    val localSongScanner get() = LocalSongScanner.instance

    fun isScanSucceeded() = scanSucceeded

    fun setAnimationFinished(finished: Boolean) { animationFinished = finished }

    /**
     * Seeds the play-song table from the scanner's songsByPath values only when the table is
     * empty, so an existing list is never overwritten.
     */
    fun putSongToDatabase() {
        if (PlaySongDao.allSongs.isEmpty()) PlaySongDao.saveSongs(LocalSongScanner.toPlaySongs(localSongScanner.songsByPath.values.toList()))
    }

    /**
     * The logo fades in and rises from 100 px together over 600 ms, then the name fades in over
     * 1000 ms. The set's linear interpolator applies to its children; scanIn and scanTranslate are
     * not in the set, so they keep their accelerate-decelerate interpolator and are handed to the
     * listener.
     */
    private fun startAnimations() {
        val logo = findViewById<ImageView>(R.id.splash_logo)
        val scan = findViewById<ImageView>(R.id.splash_footer)
        val dots = findViewById<TextView>(R.id.splash_name)
        val alphaOut = ObjectAnimator.ofFloat(logo, "alpha", 0f, 1f)
        alphaOut.duration = 600
        val translateUp = ObjectAnimator.ofFloat(logo, "translationY", 100f, 0f)
        translateUp.duration = 600
        val scanIn = ObjectAnimator.ofFloat(scan, "alpha", 0f, 1f)
        scanIn.setInterpolator(AccelerateDecelerateInterpolator())
        scanIn.duration = 400
        val scanTranslate = ObjectAnimator.ofFloat(scan, "translationY", 60f, 0f)
        scanTranslate.setInterpolator(AccelerateDecelerateInterpolator())
        scanTranslate.duration = 400
        val dotsIn = ObjectAnimator.ofFloat(dots, "alpha", 0f, 1f)
        dotsIn.setDuration(1000)
        val animatorSet = AnimatorSet()
        animatorSet.setInterpolator(LinearInterpolator())
        animatorSet.addListener(SplashAnimatorListener(this, scanIn, scanTranslate, scan))
        animatorSet.play(alphaOut).with(translateUp).before(dotsIn)
        animatorSet.start()
    }

    /**
     * finish() removes the splash so back from the main screen does not return to it.
     */
    fun goToMain() {
        ActivityStack.getInstance().launchMain(this)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Skip the splash when the main screen is already open
        if (ActivityStack.getInstance().getActivity(Main1Activity::class.java.getName()) != null) {
            goToMain()
            return
        } else {
            this.setContentView(2131427453)
            val immersionBar = ImmersionBar.with(this)
            immersionBar.transparentStatusBar()
            immersionBar.statusBarDarkFont(true)
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            immersionBar.init()
            // The result arrives in onPermissionGranted or onPermissionDenied.
            requestStoragePermission()
            return
        }
    }

    /**
     * The positive button's SplashFinishClickListener handles closing on confirm.
     */
    private fun showExitDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this).setTitle(this.getString(2131624122)).setMessage(this.getString(2131624013)).setPositiveButton(this.getString(2131624121), SplashFinishClickListener(this))
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        // Cancelable; back closes the splash as the positive button does.
        alertDialog.setCancelable(true)
        alertDialog.setOnCancelListener { finish() }
        alertDialog.show()
    }

    @SuppressLint("CheckResult")
    private fun startBackgroundWork() {
        // Ticks every 500 ms to animate the scanning dots, and stops when the lifecycle scope
        // ends.
        Observable.interval(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(SplashScanningDotsConsumer(this))
        // Initialisation runs on the io scheduler; its result is delivered on the main thread to
        // SplashResultConsumer.
        Observable.create(SplashInitSubscriber(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(SplashResultConsumer(this))
    }

    override fun onPermissionDenied(requestId: Int) {
        finish()
    }

    /**
     * Background work is started before the animation so the two run in parallel.
     */
    override fun onPermissionGranted(requestId: Int) {
        startBackgroundWork()
        startAnimations()
    }

    /**
     * For example, success with animationFinished false only sets scanSucceeded; success after the
     * animation opens the main screen; false shows the exit dialog.
     */
    fun handleResult(success: Boolean) {
        if (success) {
            if (animationFinished) {
                goToMain()
                return
            } else {
                scanSucceeded = true
                return
            }
        } else {
            showExitDialog()
            return
        }
    }
}
