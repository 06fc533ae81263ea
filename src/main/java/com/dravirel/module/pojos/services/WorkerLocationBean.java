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

    /** The app's own vehicle marker (used when the icon does not come from the backend). */
    public android.graphics.Bitmap getVehicleIcon(android.content.Context context) {
        return android.graphics.BitmapFactory.decodeResource(context.getResources(), uk.co.dranora.R.drawable.motorcycle);
    }

    /** The vehicle tint: vehicleColor ("#RRGGBB"), black when it cannot be read. */
    public int getColor(String vehicleColor) {
        try {
            return Color.parseColor(vehicleColor);
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            return Color.BLACK;
        }
    }

    /** LatLng is not Serializable: the position is written as a latitude/longitude pair. */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject(vehicleIcon);
        out.writeObject(latLon == null ? null : new double[]{latLon.latitude, latLon.longitude});
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        vehicleIcon = (String) in.readObject();
        double[] position = (double[]) in.readObject();
        latLon = position == null ? null : new LatLng(position[0], position[1]);
    }
}
