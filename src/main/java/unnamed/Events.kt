/*
 * Empty marker classes posted on EventBus; subscribers react to the type alone.
 */
package unnamed

class PlaybackEvent

class ListRefreshEvent

class SongChangeEvent
