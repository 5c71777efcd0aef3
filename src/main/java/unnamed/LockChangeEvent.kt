package unnamed

/** Posted when the lock-screen setting changes. */
class LockChangeEvent
