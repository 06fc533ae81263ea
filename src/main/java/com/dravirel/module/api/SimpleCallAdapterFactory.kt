/*
 * Supplies SimpleCallAdapter for service methods whose return type is Simple<T>. It declines every
 * other return type, which lets Retrofit try its other registered factories. Instances come only
 * from create.
 */
package com.dravirel.module.api

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SimpleCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type?, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType == null) {
            return null
        }
        return try {
            // A return type without type arguments throws here and yields null, while
            // Simple<User>, for example, passes and makes User the response type.
            val callType = returnType as ParameterizedType
            if (callType.rawType !== Simple::class.java) {
                return null
            }
            val responseType = callType.actualTypeArguments[0]
            SimpleCallAdapter<Any?>(responseType)
        } catch (e: ClassCastException) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun create(): SimpleCallAdapterFactory {
            return SimpleCallAdapterFactory()
        }

        private const val TAG = "NetworkException"
        private const val DESC_KEY = "description"
        private const val MESSAGE_KEY = "message"
        private const val ERROR_KEY = "error"
    }
}
