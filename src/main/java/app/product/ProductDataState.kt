/*
 * Holds mutable state for one product screen: the menu item, its service, edit and store flags,
 * the source collection, and two counts that default to 0 and 1.
 */
package app.product

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject

data class ProductDataState(
    var product: MenuItemObject? = null,
    var serviceObject: ServiceObject? = null,
    var  isEditable:Boolean = false,
    var showStore: Boolean = false,
    var sourceCollection: CollectionData? = null,
    var quantity: Int = 0,
    var itemsQty: Int = 1
)
