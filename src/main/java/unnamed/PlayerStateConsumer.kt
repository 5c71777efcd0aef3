package unnamed

/**
 * Passes each event to PlayControlManager as its seek disposable; keeps no state.
 */
object PlayerStateConsumer : Consumer<PlaybackEvent2> {
    override fun accept(it: PlaybackEvent2) {
        PlayControlManager.instance.setSeekDisposable(it)
    }
}
