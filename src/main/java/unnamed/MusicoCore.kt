package unnamed

typealias MusicoCore = SleepTimerPopupManager
