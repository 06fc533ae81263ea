package com.dravirel.module.api

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import okhttp3.logging.HttpLoggingInterceptor
import ox.a_2
import zr.q_2
import zr.t_2
import zr.u
import zr.x_2
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetrofitUtil {

    companion object {
        private val okHttpClient: t_2
            /**
             * This getter has no backing field, so every read builds a new client and every
             * createBuilder call gets its own.
             */
            private get() {
                val clientBuilder = t_2.a_2()
                val loggingInterceptor = HttpLoggingInterceptor()

                // Timeouts are in minutes in debug builds, in seconds otherwise
                clientBuilder.c(30, if (AppUtils.isDebug()) TimeUnit.MINUTES else TimeUnit.SECONDS)
                clientBuilder.d(120, if (AppUtils.isDebug()) TimeUnit.MINUTES else TimeUnit.SECONDS)

                // Set Interceptor for HttpLoggingInterceptor to print logs
                loggingInterceptor.level = if (AppUtils.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                // Enable interceptor logs
                clientBuilder.a(loggingInterceptor)

                // Add the auth and language headers to every request
                clientBuilder.a(object : q_2 {
                    @Throws(IOException::class)
                    override fun intercept(chain: q_2.a_2): x_2 {
                        // The token and locale are read on each request, so changing them affects
                        // later requests without rebuilding the client.
                        val original = chain.request()
                        val requestBuilder = u.a_2(original)
                        requestBuilder.a("Authorization", "Bearer " + AppUtils.accessToken)
                        val locale = ServicesModel.instance().defaultLocale
                        val language: String = locale.getLanguage()
                        requestBuilder.a("language", language)
                        requestBuilder.e(original.c, original.e)
                        return chain.a(requestBuilder.b())
                    }
                })
                return  t_2(clientBuilder)
            }

        /**
         * url is appended to AppUtils.baseUrl with no separator added, so one of the two must
         * supply any slash.
         */
        fun <T> createBuilder(url: String, clazz: Class<T>): T {
            val retrofitBuilder = nx.u.b_2()
            retrofitBuilder.b(AppUtils.baseUrl + url)
            retrofitBuilder.d(okHttpClient)
            val simpleCallAdapterFactory = SimpleCallAdapterFactory.create()
            // This lets interface methods declare Simple<T> as their return type.
            retrofitBuilder.e.add(simpleCallAdapterFactory)
            retrofitBuilder.a(a_2.c())
            return retrofitBuilder.c().b(clazz)
        }
    }
}
