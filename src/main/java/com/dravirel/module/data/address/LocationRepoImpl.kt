package com.dravirel.module.data.address

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import location.LocationSource

/** Reads the device's last known location from the fused location client. */
internal class LocationRepoImpl(private val locationClient: FusedLocationProviderClient) : LocationSource {
    @SuppressLint("MissingPermission")
    override suspend fun fetchLastLocation(): Task<Location> = locationClient.lastLocation
}
