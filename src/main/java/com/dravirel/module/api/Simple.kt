/*
 * Wraps a Retrofit call and reports the outcome to a callback taking a result and an error. Calls
 * run either asynchronously through process or on the calling thread through run. Both paths pass
 * responses to handleResponse. It passes successful bodies through, and for codes 400 to 511 it
 * shows an error through ViewRouter before giving the callback an HttpException.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import uk.co.dranora.R
import java.io.IOException

class Simple<R>(private val call: Call<R>) {

    fun handleResponse(response: Response<R>?, handler: (R?, Throwable?) -> Unit) {

        if (response != null && response.isSuccessful) {
            handler.invoke(response.body(), null)
        } else if (response?.raw()?.code in 400..511) {
            val errorMessage = ServicesModel.instance().appContext.getString(R.string.please_try_again)
            val somethingWentWrong: String = ServicesModel.instance().currentActivity.getString(R.string.title_something_went_wrong)
            try {
                // The error body can be read only once, and a body that is not JSON throws here
                // and ends in the catch, which shows the generic retry message.
                val jsonError = response?.errorBody()?.let {
                    JSONObject(it.string()).apply {
                        Timber.e(this.toString())
                    }
                }

                if (jsonError == null){
                    ViewRouter.getInstance().error("Server Error", errorMessage)
                } else {
                    val errorPojo: ErrorResource? = Gson().fromJson(jsonError.toString(), ErrorResource::class.java)

                    // Without a usable description, the raw JSON is searched for description,
                    // message and error in that order; for example {"message":"Bad token"} shows
                    // Bad token, and text of 300 characters or more is replaced by the generic
                    // title.
                    if (errorPojo?.description == null || errorPojo.description.isBlank()) {

                        var newErrorMessage:String

                        newErrorMessage = if (jsonError?.has(DESC_KEY) == true) {
                            jsonError.getString(DESC_KEY)
                        } else if (jsonError!!.has(MESSAGE_KEY)) {
                            jsonError.getString(MESSAGE_KEY)
                        } else if (jsonError!!.has(ERROR_KEY)) {
                            jsonError.getString(ERROR_KEY)
                        } else {
                            somethingWentWrong
                        }


                        ViewRouter.getInstance().error("Server Error",  if (newErrorMessage.length < 300) newErrorMessage else somethingWentWrong)
                    } else if ("INTERNAL_SERVER_ERROR" != errorPojo.status) {
                        ViewRouter.getInstance().error(
                                if (errorPojo.title != null) errorPojo.title else somethingWentWrong,
                                if (errorPojo.description.length >= 300) somethingWentWrong else errorPojo.description)
                    } else {
                        ViewRouter.getInstance().error("Server Error", errorMessage)
                    }

                }

            } catch (e: Exception) {
                ViewRouter.getInstance().error("Server Error", errorMessage)
            }
            // The message is already on screen, so the callback gets only the HttpException and no
            // body.
            handler.invoke(null, HttpException(response!!))
        } else {
            handler.invoke(response?.body(), null)
        }
    }


    fun process(responseHandler: (R?, Throwable?) -> Unit) {
        call.enqueue(object : Callback<R> {
            override fun onFailure(call: Call<R>?, e: Throwable?) {
                responseHandler.invoke(null, e)
            }
            override fun onResponse(call: Call<R>?, response: Response<R>?) {
                handleResponse(response, responseHandler)
            }
        })
    }

    /**
     * Blocks the calling thread; only IOException becomes a callback error, and other exceptions
     * propagate to the caller.
     */
    fun run(responseHandler: (R?, Throwable?) -> Unit) {
        try {
            val rsp = call.execute()
            handleResponse(rsp, responseHandler)
        } catch (e: IOException) {
            responseHandler.invoke(null, e)
        }
    }


    companion object {
        private const val TAG = "NetworkException"
        private const val DESC_KEY = "description"
        private const val MESSAGE_KEY = "message"
        private const val ERROR_KEY = "error"
    }
}
