/*
 * Loads a services response into the shared model, prepares the product database for the service,
 * then calls onResult; only the first store is read.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import app.util.ServicesLoader

internal class ServiceCallback(
	private val service: ServiceObject,
	private val api: Api,
	private val onResult: ((ServicesBean) -> Unit)?
) : (ServicesBean?, Throwable?) -> Unit {
	override fun invoke(bean: ServicesBean?, error: Throwable?) {
		// A null bean ends here without calling onResult.
		if (bean ==null) {
			return
		}
		val store = bean.getStores().firstOrNull()
		// With no store, the model is left untouched, but onResult still gets the bean.
		if (store ==null) {
			onResult?.invoke(bean)
			return
		}
		service.marketStoreSections = store.marketStoreSections
		api.model.initializeProducts(bean.getItems(), false)
		val groups = api.model.collectionGroups
		groups?.putAll(bean.getCollectionGroups())
		api.model.initializeCategories()
		ServicesLoader.ProductsDbPreparer().prepareProducts(
			service.getId()
		)
		onResult?.invoke(bean)
	}
}
