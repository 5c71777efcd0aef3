package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore

/**
 *
 * @intro : 获取流派, 从MediaStore中取
 */
class GenreRepository (private val contentResolver : ContentResolver) {
    /**
     * Loads a list of genre from the media store
     */
    public fun loadGenres () {

        // ContentResolver.query can return null, so cursor is nullable here.
        val cursor = queryGenres()
        val handler = CursorResultHandler(this)
        cursor.forEachRow(true,handler)
    }

    /**
     * Queries the genre on the MediaStore
     */
    fun queryGenres() : Cursor? {
        val uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        val projection = arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME)
        // Rows arrive sorted by genre name.
        val sortOrder = MediaStore.Audio.Genres.NAME;

        return contentResolver.query(uri, projection, null, null, sortOrder)
    }

    /**
     * Loads the songs[Genre Members] of a given genre id
     */
    fun loadGenreSongs (genreId : Long, genreName : String) {
        val cursor = queryGenreMembers(genreId)
        // Each row goes to GenreSongsAdder, which passes genreName and that row's song id to
        // SongDao.updateGenre.
        cursor.mapRows(true,GenreSongsAdder(genreName))
    }

    /**
     * 根据流派id获取流派下的歌曲
     */
    fun queryGenreMembers (genreId : Long) : Cursor? {
        // Members of a single genre on external storage. genreId is a Genres._ID as returned by
        // queryGenres.
        val uri = MediaStore.Audio.Genres.Members.getContentUri("external",genreId);
        // title_key orders rows by the provider's normalised title key, not by the raw title.
        val projection = arrayOf("_id", "title", "artist", "album", "duration", "track", "album_id", "artist_id")
        return contentResolver
            .query(uri, projection, null, null, "title_key")
    }
}
