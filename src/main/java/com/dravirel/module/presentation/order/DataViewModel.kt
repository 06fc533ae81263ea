/*
 * Holds order lists as LiveData: recent orders are fetched here, and purchase orders are posted
 * into the public backing field by LoadOrderHistoryCallback.
 */
package com.dravirel.module.presentation.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dravirel.module.api.Market
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject

class Data {

    class DataViewModel  : ViewModel() {

        private val _recentOrders = MutableLiveData<List<RecentOrdersDto>>()
        val recentOrders : MutableLiveData<List<RecentOrdersDto>> = _recentOrders

        val _purchaseOrders = MutableLiveData<List<PurchaseOrderObject>>()
        val purchaseOrders : MutableLiveData<List<PurchaseOrderObject>> = _purchaseOrders

        fun loadRecentOrders(size:Int){

            // postValue hands the result to observers on the main thread, whatever thread runs
            // this callback.
            Market.api.recentOrders(size).process{data, err->
                _recentOrders.postValue( data)
            }
        }

    }
}
