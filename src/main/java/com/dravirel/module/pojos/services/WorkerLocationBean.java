package com.dravirel.module.pojos.services;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * Where the driver of an order is (workerLocation/{order}/{worker}), with the vehicle icon.
 */
public class WorkerLocationBean implements Serializable {
    private LatLng latLon;
    private String vehicleIcon;

    public LatLng getLatLon() { return latLon; }
    public void setLatLon(LatLng latLon) { this.latLon = latLon; }
    public String getVehicleIcon() { return vehicleIcon; }
    public void setVehicleIcon(String vehicleIcon) { this.vehicleIcon = vehicleIcon; }

    /** The vehicle tint: vehicleColor ("#RRGGBB"), black when it cannot be read. */
    public int getColor(String vehicleColor) {
        try {
            return Color.parseColor(vehicleColor);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
