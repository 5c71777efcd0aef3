package unnamed

object TimeFormatter {

    fun format(millis: Int): String = PlayControlManager.formatDuration(millis)
}
