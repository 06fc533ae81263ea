/*
 * The clients handed out here read the app.location property again on each request, so a change to
 * it shows in the next request.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stands in for Play services' LocationServices and its fused location client: there is no device
 * and no Google Play services here. The device's location is a fixed setting, the system property
 * {@code app.location} ("lat,lon"; empty for no fix), which the start and the tests can change;
 * unset, it is central London.
 */
public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FixedLocationClient();
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FixedLocationClient();
    }

    /** The device's location from the {@code app.location} setting, or null when it is empty. */
    static Location fix() {
        String setting = System.getProperty("app.location", "51.5072,-0.1276").trim();
        if (setting.isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Answers every location request at once with the fixed location; updates are not sent. */
    static final class FixedLocationClient implements FusedLocationProviderClient {
        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }

        @Override
        public Task<Void> flushLocations() {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return Tasks.forResult(fix());
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return Tasks.forResult(fix());
        }

        @Override
        public Task<Location> getLastLocation() {
            return Tasks.forResult(fix());
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            return Tasks.forResult(fix());
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            // This task always fails, whereas Play services reports whether a location is
            // available.
            return Tasks.forException(new UnsupportedOperationException("no location availability here"));
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationListener listener) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            // The request is accepted but its callback is never called, unlike Play services,
            // which delivers location results to it.
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            // The given location is dropped, so later reads still give the app.location setting,
            // unlike Play services in mock mode.
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> setMockMode(boolean mockMode) {
            return Tasks.forResult(null);
        }
    }
}
