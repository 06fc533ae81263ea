package json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * JSON object body of a request. Null values are left out; toString() gives the JSON text.
 */
class JsonBody {
    val json = JsonObject()

    fun addString(name: String, value: String?) {
        if (value != null) json.addProperty(name, value)
    }

    fun addNumber(name: String, value: Number?) {
        if (value != null) json.addProperty(name, value)
    }

    fun addBoolean(name: String, value: Boolean?) {
        if (value != null) json.addProperty(name, value)
    }

    fun addElement(name: String, value: JsonBody?) {
        if (value != null) json.add(name, value.json)
    }

    fun toJsonElement(): JsonElement = json

    override fun toString(): String = json.toString()
}
