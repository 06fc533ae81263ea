package com.dravirel.module.presentation.address.create

import com.google.android.gms.maps.UiSettings

/** Map settings the address screens switch off: the map toolbar, tilt and rotation gestures. */
fun UiSettings.disableMapToolbar() = setMapToolbarEnabled(false)

fun UiSettings.disableTiltGestures() = setTiltGesturesEnabled(false)

fun UiSettings.disableRotateGestures() = setRotateGesturesEnabled(false)
