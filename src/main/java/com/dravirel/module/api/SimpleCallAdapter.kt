/*
 * Turns each Retrofit call into a Simple wrapper, while responseType tells the converter which
 * body type to deserialize.
 */
package com.dravirel.module.api

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class SimpleCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Any?> {

    override fun responseType(): Type? {
        return responseType
    }

    override fun adapt(call: Call<R>): Any? {
        return Simple(call)
    }
}
