package unnamed

/**
 * Passes each event to PlayControlManager as its sleep timer disposable; keeps no state.
 */
object PlayerStateConsumer : Consumer<PlaybackEvent2> {
    override fun accept(it: PlaybackEvent2) {
        PlayControlManager.instance.setSleepTimerDisposable(it)
    }
}
