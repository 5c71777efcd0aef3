/*
 * Gson wrapper whose fromJson returns null for null, blank or malformed input instead of throwing.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Type): T? {
        // Blank text such as spaces never reaches Gson.
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun toJson(obj: Any?): String = gson.toJson(obj)
}
