package logging

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bearer token and the app language to every request, and logs server errors (HTTP 400
 * and above) before the caller turns them into messages.
 */
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token: String? = AppUtils.jwtToken
        if (!token.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        builder.header("language", ServicesModel.instance().defaultLocale.language)
        val response = chain.proceed(builder.build())
        if (response.code >= 400) {
            LoggerProvider.getLogger().log("${response.request.url} : ${response.code}")
        }
        return response
    }
}
