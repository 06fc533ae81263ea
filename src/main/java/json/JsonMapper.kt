package json

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** Reads stored JSON text back into objects; blank or broken text gives null. */
class JsonMapper(private val gson: Gson = Gson()) {
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
