package unnamed

typealias SongInfoStore = SongDao
