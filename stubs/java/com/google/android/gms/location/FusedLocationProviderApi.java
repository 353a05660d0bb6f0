package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services' FusedLocationProviderApi: location updates and the last
 * known location, reached through {@link LocationServices#FusedLocationApi}.
 */
public interface FusedLocationProviderApi {

    /** The newest last known fix of the device's location providers, or null when none has one. */
    Location getLastLocation(GoogleApiClient client);

    /** Starts sending the listener updates as the request asks, on the main looper. */
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    /** Stops the updates started for the listener. */
    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
