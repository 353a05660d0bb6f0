package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Play services' LocationServices: the location API to add to a
 * GoogleApiClient and the fused location provider, here backed by the framework LocationManager.
 */
public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FrameworkFusedLocationProvider();

    private LocationServices() {
    }
}
