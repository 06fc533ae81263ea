/*
 * Builds Retrofit service implementations whose base URL is the app's base URL plus a path. Each
 * service uses an OkHttp client that logs full bodies in debug builds and stamps every request
 * with a bearer token and a language header. Service methods may return Simple because
 * createBuilder registers the matching call adapter factory.
 */
package com.dravirel.module.api

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetrofitUtil {

    companion object {
        private val okHttpClient: OkHttpClient
            /**
             * This getter runs on every read, so each createBuilder call gets a new client with
             * its own interceptors.
             */
            private get() {
                val clientBuilder = OkHttpClient.Builder()
                val loggingInterceptor = HttpLoggingInterceptor()

                // Timeouts are in minutes in debug builds, in seconds otherwise
                clientBuilder.readTimeout(30, if (AppUtils.isDebug()) TimeUnit.MINUTES else TimeUnit.SECONDS)
                // Debug builds allow 30 minutes to read and 120 minutes to write, while other
                // builds allow 30 and 120 seconds.
                clientBuilder.writeTimeout(120, if (AppUtils.isDebug()) TimeUnit.MINUTES else TimeUnit.SECONDS)

                // Set Interceptor for HttpLoggingInterceptor to print logs
                loggingInterceptor.level = if (AppUtils.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                // Enable interceptor logs
                clientBuilder.addInterceptor(loggingInterceptor)

                // Add the auth and language headers to every request
                clientBuilder.addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        val requestBuilder = original.newBuilder()
                        // The token and locale are read as each request is sent, not when the
                        // client is built, so a later sign-in or language change applies to later
                        // requests.
                        requestBuilder.header("Authorization", "Bearer " + AppUtils.accessToken)
                        val locale = ServicesModel.instance().defaultLocale
                        val language: String = locale.getLanguage()
                        requestBuilder.header("language", language)
                        // The original method and body are kept, so only the headers change.
                        requestBuilder.method(original.method, original.body)
                        return chain.proceed(requestBuilder.build())
                    }
                })
                return  clientBuilder.build()
            }

        fun <T> createBuilder(url: String, clazz: Class<T>): T {
            val retrofitBuilder = Retrofit.Builder()
            // The path is appended as plain text, and Retrofit rejects the result unless it ends
            // with a slash.
            retrofitBuilder.baseUrl(AppUtils.baseUrl + url)
            retrofitBuilder.client(okHttpClient)
            val simpleCallAdapterFactory = SimpleCallAdapterFactory.create()
            retrofitBuilder.addCallAdapterFactory(simpleCallAdapterFactory)
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
            return retrofitBuilder.build().create(clazz)
        }
    }
}
