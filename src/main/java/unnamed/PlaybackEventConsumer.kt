package unnamed

/**
 * Hands each PlaybackEvent2 to PlayControlManager as its progress disposable; keeps no state.
 */
object PlaybackEventConsumer : Consumer<PlaybackEvent2> {
    override fun accept(it: PlaybackEvent2) {
        PlayControlManager.instance.setProgressDisposable(it)
    }
}
