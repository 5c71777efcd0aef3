package unnamed

/**
 * Drops the string. As the default error handler of NativeAdListenerImpl, it makes ad errors
 * silent.
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
  	    ignore(p1)
    }

    private fun ignore(it: String) {
    }
}
