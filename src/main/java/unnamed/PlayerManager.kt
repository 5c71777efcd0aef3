package unnamed

typealias PlayerManager = PlayControlManager
