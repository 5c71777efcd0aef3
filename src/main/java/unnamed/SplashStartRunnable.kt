package unnamed

class SplashStartRunnable(animatorListener: SplashAnimatorListener): Runnable {

    override fun run() {
        // Starts the main activity only once the animation has ended; otherwise it just marks
        // starting as allowed.
        if(animatorListener.activity.ismAnimatorEnd()){
            animatorListener.activity.startMainActivity()
        }else{
            animatorListener.activity.setmCanBeStart(true)
        }
    }

    val animatorListener = animatorListener
}
