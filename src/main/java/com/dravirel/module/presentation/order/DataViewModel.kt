package com.dravirel.module.presentation.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.w_2
import com.dravirel.module.api.Market
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject

class Data {

    class DataViewModel  : ViewModel() {

        private val _recentOrders = w_2<List<RecentOrdersDto>>()
        val recentOrders : w_2<List<RecentOrdersDto>> = _recentOrders

        /**
         * Public rather than private so LoadOrderHistoryCallback can set it from outside this
         * class; purchaseOrders is the read side.
         */
        val _purchaseOrders = w_2<List<PurchaseOrderObject>>()
        val purchaseOrders : w_2<List<PurchaseOrderObject>> = _purchaseOrders

        fun loadRecentOrders(size:Int){

            // size is passed through unchanged to the recentOrders request.
            Market.api.recentOrders(size).process{data, err->
                _recentOrders.j( data)
            }
        }

    }
}
