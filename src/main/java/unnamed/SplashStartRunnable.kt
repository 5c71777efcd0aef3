package unnamed

class SplashStartRunnable(splashPresenter: SplashAnimatorListener): Runnable {

    override fun run() {
        // Starts the main activity only once the animation has ended; otherwise it just marks
        // starting as allowed.
        if(splashPresenter.activity.isScanSucceeded()){
            splashPresenter.activity.goToMain()
        }else{
            splashPresenter.activity.setAnimationFinished(true)
        }
    }

    val splashPresenter = splashPresenter
}
