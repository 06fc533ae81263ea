/*
 * Serves two unrelated callback roles, and the way it is constructed picks the role. As a Volley
 * listener, receiver is a lambda and argument a LatLng; it parses a geocode JSON reply into an
 * area name and a street name. As a SyncGuard ResultListener, receiver is an EventRecorder and
 * argument a map of drop counts. receiver and argument are untyped and cast inside each method, so
 * an instance works in one role only.
 */
package app.search

import com.android.volley.Response
import com.dravirel.module.pojos.geocode_response.GeoCodeResponse
import com.dravirel.module.pojos.geocode_response.Result
import com.dravirel.module.utils.AppUtils
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import events.EventRecorder
import sync.SyncGuard.ResultListener

class GeocodeCallback(private val receiver: Any, private val argument: Any): Response.Listener<Any?>, ResultListener {

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(str: Any?) {
        val listener = receiver as (LatLng, String, String) -> Unit
        val latLng = argument as LatLng
        val jsonString = str as String
        val response = GsonBuilder().create()
            .fromJson(jsonString, GeoCodeResponse::class.java)

        // The first result typed as sublocality, neighborhood or administrative_area_level_3
        // supplies place, the first comma segment of its address. For example, "Soho, London, UK"
        // gives "Soho". If no result has such a type, both names come back as "".
        for (result in response.results!!) {
            for (type in result.types) {
                if (type == "sublocality" || type == "neighborhood" || type == "administrative_area_level_3") {
                    val parts = result.formattedAddress.split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // An empty formatted address splits to an empty array once the trailing blank
                    // is dropped, so the scan moves on to the next type or result.
                    if (parts.isNotEmpty()) {
                        AppUtils.hideProgress()
                        val place = parts[0]
                        // The street search restarts at the first result, so the street match may
                        // come before or after the area result. If there is no match, subPlace is
                        // "".
                        for (subResult in response.results as MutableList<Result>) {
                            for (subType in subResult.types) {
                                if (subType == "street_address" || subType == "route" || subType == "intersection") {
                                    val subPlace = subResult.formattedAddress.split(",".toRegex())
                                        .dropLastWhile { it.isEmpty() }
                                        .toTypedArray()[0]
                                    listener.invoke(latLng, place, subPlace)
                                    return
                                }
                            }
                        }
                        listener.invoke(latLng, place, "")
                        return
                    }
                }
            }
        }
        // The progress indicator is hidden on every path that calls the listener.
        AppUtils.hideProgress()
        listener.invoke(latLng, "", "")
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Each entry is recorded as that many dropped events, keyed by the entry's name.
        val map = argument as Map<String, Int>
        val logger = receiver as EventRecorder
        for ((key, value) in map) {
            logger.dropCounter.recordDropped(value.toLong(),
                LogEventDropped.Reason.INVALID_PAYLOD, key)
        }
        return null
    }
}
