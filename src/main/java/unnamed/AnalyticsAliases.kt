package unnamed

typealias HomePlayEventTracker = LockScreenEventTracker

object PlayerController {
    fun enabledOrNull() = PlayerEventTracker.instance.enabledOrNull()
}
