package com.dravirel.module.data.stores

import app.feedback.remote.ServiceDataSource
import app.feedback.remote.StoreInfo
import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The local store search table on the Room database. fetchServices finds the matching stores and
 * returns the loaded ServiceObjects for them; fetchCount empties the table before a refill.
 */
internal class StoresLocalSourceImpl(private val appDatabase: AppDatabase) : ServiceDataSource {
    override suspend fun fetchServices(query: String): Collection<ServiceObject> = withContext(Dispatchers.IO) {
        val model = ServicesModel.instance()
        appDatabase.storesDao().search(query).mapNotNull { model.servicesMapById[it.storeId] }
    }

    override suspend fun fetchCount(): Int = withContext(Dispatchers.IO) {
        appDatabase.storesDao().deleteAll()
    }

    override suspend fun fetchDetails(storeInfo: StoreInfo) = withContext(Dispatchers.IO) {
        appDatabase.storesDao().insert(storeInfo)
    }
}
