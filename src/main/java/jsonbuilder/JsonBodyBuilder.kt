package jsonbuilder

import json.JsonBody

/** Fills a JsonBody field by field; values that are null are skipped. */
class JsonBodyBuilder {
    var body: JsonBody? = null

    private fun target(): JsonBody = body ?: JsonBody().also { body = it }

    fun putString(name: String, value: String?) = target().addString(name, value)

    fun putNumber(name: String, value: Number?) = target().addNumber(name, value)

    fun putBoolean(name: String, value: Boolean?) = target().addBoolean(name, value)

    override fun toString(): String = target().toString()
}
