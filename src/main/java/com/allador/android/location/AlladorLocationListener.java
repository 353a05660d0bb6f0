package com.allador.android.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.util.Log;

/**
 * Owns a GoogleApiClient for fused location. It keeps the most recent fix in shared preferences so
 * getLocation can fall back to it.
 */
public class AlladorLocationListener implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Google API client.
	 */
	private GoogleApiClient mGoogleApiClient;

	private final Context mContext;

	/**
	 * Location request, which we set how and when to get the location.
	 */
	private final LocationRequest mLocationRequest;

	/**
	 * Determines if we're already in an location connection resolution.
	 */
	private boolean mIsInResolution;

	/**
	 * Location interval in milliseconds.
	 */
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 30000;

	/**
	 * Fastest location interval in milliseconds.
	 */
	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

	/**
	 * Value in metres, so updates are skipped until the device moves about 1 km.
	 */
	public static final float SMALLEST_DISPLACEMENT = 1000;

	/**
	 * Request code for location connection resolution.
	 */
	protected static final int REQUEST_CODE_RESOLUTION = 1;

	/**
	 * Tag for logging locations.
	 */
	private static final String TAG = "AlladorLocationListener";

	/**
	 * Connection is asynchronous. Location updates start only from onConnected, not here.
	 */
	public AlladorLocationListener(Context c){
		mContext = c;

        // Create the LocationRequest object
        mLocationRequest = new LocationRequest();
        // Set the update interval to 30 seconds.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // Use the fastest interval to 15 seconds. This means that we will get
        // the fastest updates possible, but not faster than 15s
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // Priority
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Set the min Displacement
        mLocationRequest.setSmallestDisplacement(SMALLEST_DISPLACEMENT);
        
        // Obtain client
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Try connecting
        mGoogleApiClient.connect();
	}

	/**
	 * Updates are removed before the client is disconnected, because removing them needs a
	 * connected client. A client that is still connecting is disconnected as well.
	 */
	protected void disconnect() {
        stopLocationUpdates();

        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }
	
    /**
     * Tries to connect the location API client, only if we're not already connecting.
     */
    private void retryConnecting() {
        // The flag is cleared, and a second connect is not issued while one is already in
        // progress.
        mIsInResolution = false;
        if (!mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
        }
    }
    
    /**
     * Start location updates if the client is connected and location permission is granted.
     */
    private void startLocationUpdates() {

		Log.d(TAG, "Starting location updates..");

		// When the client is not connected, this does nothing. onConnected calls it again once a
		// connection is made.
		if (mGoogleApiClient.isConnected()) {
			if (PermissionProvider.hasLocationPermissions()) {
				Log.d(TAG, "has location permission");
				LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);	
			} else {
				// No updates are requested, and nothing here asks again when permission is granted
				// later. getLocation then depends on earlier stored fixes.
				Log.w(TAG,
						"Does not have location permission");
			}
		}
    }
    
    /**
     * Stop location updates.
     */
    private void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

	@Override
	public void onConnected(Bundle connectionHint) {
		Log.d(TAG, "On connected");
		startLocationUpdates();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		Log.w(TAG, "Connection suspended...");
		retryConnecting();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.w(TAG, "Connection failed...!!!");
		// Without a resolution, the Play services error is shown as a notification. Neither path
		// retries the connection.
		if (!result.hasResolution()) {
			GooglePlayServicesUtil.showErrorNotification(result.getErrorCode(), mContext);
			return;
		}
		
		// A resolution is available but is not started here.
	}

    @Override
    public void onLocationChanged(Location location) {
    	Log.d(TAG, "Location changed: " + location);

    	// Each non-null fix is stored, which keeps the fallback used by getLocation current.
    	if(location != null){
    		SharedPreferencesHandler.storeLastLocation(location, mContext);
    	}
    }
    
    @Nullable 
    public Location getLocation(){
    	// The live last-known location is preferred and also stored. When it is null, the location
    	// saved earlier is returned instead. That can also be null if no fix was ever stored.
    	Location location = mGoogleApiClient.isConnected()
    			? LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient) : null;
    	
    	if(location != null){
    		SharedPreferencesHandler.storeLastLocation(location, mContext);
    	}else{
    		location = SharedPreferencesHandler.getLastLocation(mContext);
    	}
    	
    	return location;
    }
}
