/*
 * Goes to the main screen if the activity reports a successful scan; otherwise it only marks the
 * animation finished.
 */
package unnamed

class SplashStartRunnable(animatorListener: SplashAnimatorListener): Runnable {

    override fun run() {
        if(animatorListener.activity.isScanSucceeded()){
            animatorListener.activity.goToMain()
        }else{
            animatorListener.activity.setAnimationFinished(true)
        }
    }

    val animatorListener = animatorListener
}
