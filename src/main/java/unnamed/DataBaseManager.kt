package unnamed

object DataBaseManager {
    val helper: LocalSongScanner
        get() = LocalSongScanner.instance
}
