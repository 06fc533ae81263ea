/*
 * Opens the order's pickup location as a geo URI, labelled with the provider's name.
 */
package com.dravirel.module.presentation.order

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Directions to the pickup store of an order, in the device's maps app.
 */
class DirectionsClickListener(private val fragment: OrderDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val order = fragment.order
        // If either coordinate is missing, the click does nothing.
        val lat = order.pickupLat ?: return
        val lon = order.pickupLon ?: return
        // The name is encoded so spaces or parentheses in it keep the label intact.
        val uri = Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(order.providerName ?: "")})")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The intent starts only if some app can handle it, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}
