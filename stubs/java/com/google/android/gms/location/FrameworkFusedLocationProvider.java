package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's fused location provider: fuses the framework LocationManager's enabled providers
 * (gps, network, passive, as the device has them) by listening to all of them for each listener.
 * A provider the app lacks the permission for is left out.
 */
final class FrameworkFusedLocationProvider implements FusedLocationProviderApi {

    private static final String TAG = "FusedLocationApi";

    /** The framework listener registered for each Play services listener. */
    private final Map<LocationListener, android.location.LocationListener> registrations = new HashMap<>();

    @Override
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                Log.w(TAG, "No permission for provider " + provider);
            }
        }
        return newest;
    }

    @Override
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = locationManager(client);
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        for (String provider : manager.getProviders(true)) {
            try {
                // Only the request's interval and smallest displacement are used here; its
                // priority and fastest interval are ignored, whereas Play services' fused provider
                // uses the priority to choose its location sources.
                manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                        forwarder, Looper.getMainLooper());
                Log.d(TAG, "Listening to " + provider + " for " + request);
            } catch (SecurityException e) {
                Log.w(TAG, "No permission for provider " + provider);
            }
        }
        registrations.put(listener, forwarder);
    }

    @Override
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder = registrations.remove(listener);
        if (forwarder != null) {
            locationManager(client).removeUpdates(forwarder);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
