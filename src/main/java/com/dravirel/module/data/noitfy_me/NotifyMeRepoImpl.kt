package com.dravirel.module.data.noitfy_me

import app.notify.NotifyService
import com.dravirel.module.domain.model.request.AddToNotifyParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifyapi.NotifyMeService

/** Toggles the back-in-stock notice of a product through NotifyMeService on the IO dispatcher. */
internal class NotifyMeRepoImpl(private val notifyMeApi: NotifyMeService) : NotifyService {
    override suspend fun addToNotify(param: AddToNotifyParam): Number = withContext(Dispatchers.IO) {
        notifyMeApi.addToNotify(param)
    }
}
