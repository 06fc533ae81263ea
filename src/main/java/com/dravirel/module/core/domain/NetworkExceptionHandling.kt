package com.dravirel.module.core.domain

import app.logging.DialogState
import app.logging.ErrorLogger
import org.json.JSONObject
import resource.Resource
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns an exception thrown by a use case into the Resource.Error the screens show: the server's
 * error text for HTTP errors (session expired for 401), a network error for I/O failures, the
 * exception's message otherwise.
 */
class NetworkExceptionHandling(private val logger: ErrorLogger) {

    fun <T> handle(e: Exception): Resource<T> = map(e)

    fun <T> map(e: Exception): Resource<T> {
        logger.log(e.toString())
        return when (e) {
            is HttpException -> {
                val code = e.code()
                val text = try {
                    e.response()?.errorBody()?.string()
                } catch (io: IOException) {
                    null
                }
                val (title, description) = errorTexts(text)
                val type = if (code == 401) ErrorType.SESSION_EXPIRED else ErrorType.UNKNOWN
                Resource.Error(DialogState.TitledDialog(title ?: SERVER_ERROR, description ?: e.message()), type, description ?: e.message(), code)
            }
            is IOException -> Resource.Error(
                DialogState.TitledDialog(NETWORK_ERROR, e.localizedMessage ?: NETWORK_ERROR), ErrorType.NETWORK, e.localizedMessage
            )
            else -> Resource.Error(
                DialogState.TitledDialog(SERVER_ERROR, e.localizedMessage ?: e.toString()), ErrorType.UNKNOWN, e.localizedMessage
            )
        }
    }

    /** Reads title and description from an error body: title/description, else message or error. */
    private fun errorTexts(body: String?): Pair<String?, String?> {
        if (body.isNullOrBlank()) return Pair(null, null)
        return try {
            val json = JSONObject(body)
            val title = json.optString("title").ifBlank { null }
            val description = listOf("description", "message", "error")
                .map { json.optString(it) }
                .firstOrNull { it.isNotBlank() }
                ?.takeIf { it.length < 300 }
            Pair(title, description)
        } catch (ex: Exception) {
            Pair(null, null)
        }
    }

    private companion object {
        const val SERVER_ERROR = "Server Error"
        const val NETWORK_ERROR = "Network Error"
    }
}
