package com.dravirel.module.api

import nx.b_2
import nx.c_2
import java.lang.reflect.Type

class SimpleCallAdapter<R>(private val responseType: Type) : c_2<R, Any?> {

    override fun responseType(): Type? {
        return responseType
    }

    /**
     * Wrapping does not start the call; it runs only when process or run is invoked.
     */
    override fun adapt(call: b_2<R>): Any? {
        return Simple(call)
    }
}
