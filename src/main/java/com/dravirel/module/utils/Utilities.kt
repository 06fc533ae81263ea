package com.dravirel.module.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dravirel.module.pojos.AddressObject
import com.google.android.gms.maps.model.LatLng

/**
 * Small helpers of the map and address screens: keyboard, alert and progress shortcuts, the
 * address being edited and the map's world outline.
 */
object Utilities {
    /** Camera zoom used when the map centres on one address. */
    const val defaultZoom = 16f

    /** The address opened for editing, shared with AppUtils. */
    @JvmStatic
    val selectedAddress: AddressObject?
        get() = AppUtils.selectedAddress

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showAlert(title: String?, message: String?) {
        AppUtils.showAlert(title, message)
    }

    @JvmStatic
    fun showProgress(@Suppress("UNUSED_PARAMETER") message: String?) {
        AppUtils.showLoader()
    }

    @JvmStatic
    fun hideProgress() {
        AppUtils.dismissLoader()
    }

    /**
     * Corners of a polygon covering the whole map; delivery areas are cut out of it as holes so
     * the area outside them is shaded.
     */
    @JvmStatic
    fun createOuterBounds(): Array<LatLng> {
        val delta = 0.01
        return arrayOf(
            LatLng(90 - delta, -180 + delta),
            LatLng(0.0, -180 + delta),
            LatLng(-90 + delta, -180 + delta),
            LatLng(-90 + delta, 0.0),
            LatLng(-90 + delta, 180 - delta),
            LatLng(0.0, 180 - delta),
            LatLng(90 - delta, 180 - delta),
            LatLng(90 - delta, 0.0),
            LatLng(90 - delta, -180 + delta)
        )
    }
}

/** Same as Utilities.createOuterBounds, for callers that import it as a top-level function. */
fun createOuterBounds(): Array<LatLng> = Utilities.createOuterBounds()
