/*
 * Shares one Volley request queue and an image loader backed by an in-memory bitmap cache, handed
 * out by the synchronized getInstance. The constructor stores the application context first
 * because the lazy queue getter reads it, and the image loader then sends its requests through
 * that same queue.
 */
package com.dravirel.module.api

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley

class RestClient(context: Context) {

    val imageLoader: ImageLoader

    /**
     * Creates the queue on first read from the stored application context, then returns that same
     * queue on every later read.
     */
    val requestQueue: RequestQueue?
        get() {
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
            }
            return mRequestQueue
        }

    private var mRequestQueue: RequestQueue? = null

    init {
        mCtx = context.applicationContext
        mRequestQueue = requestQueue
        imageLoader = ImageLoader(mRequestQueue, object : ImageLoader.ImageCache {
            // By default LruCache counts entries here, so at most 20 bitmaps keyed by URL stay in
            // memory, and the least recently used one is evicted first.
            private val cache = LruCache<String, Bitmap>(20)

            override fun getBitmap(url: String): Bitmap? {
                return cache.get(url)
            }

            override fun putBitmap(url: String, bitmap: Bitmap) {
                cache.put(url, bitmap)
            }
        })
    }

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue!!.add(request)
    }

    companion object {

        private var mInstance: RestClient? = null
        private lateinit var mCtx: Context


        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): RestClient {
            if (mInstance == null) {
                mInstance = RestClient(context)
            }
            return mInstance!!
        }
    }
}
