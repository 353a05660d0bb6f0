package com.allador.android.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.allador.android.util.Log;

/**
 * Bound service that shares one AlladorLocationListener with its clients.
 */
public class LocationService extends Service {
	
	private static final String TAG = "LocationService";
	
	private final IBinder mBinder = new LocationBinder();
    private AlladorLocationListener locationManager = null;

	@Override
    public IBinder onBind(Intent intent) {
    	return mBinder;
    }
    
    /**
     * Returns the current location from the location listener, or null if
     * the listener has not been started yet.
     */
    public Location getLocation() {
		// Stays null until a client has called LocationBinder.getService(), so a caller bound but
		// not yet through getService gets null here.
		if (locationManager != null) {
			return locationManager.getLocation();
		}
		return null;

    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	Log.d(TAG, "Started LocationService");

        // If the system kills the process, it does not recreate the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "Destroy LocationService");
        // The listener exists only if a client called getService(), so there may be nothing to
        // disconnect.
        if (locationManager != null) {
            locationManager.disconnect();
        }
    }
    
    /**
     * Class used for the client Binder. It hands out the service instance
     * directly and starts the location listener on first use.
     */
    public class LocationBinder extends Binder {
        /**
         * Creates the listener lazily on the first call, which starts connecting to the location
         * API. Later calls reuse the same listener.
         */
        public LocationService getService() {
        	if(locationManager == null){
        		Log.d(TAG, "Start location manager!");
        		locationManager = new AlladorLocationListener(LocationService.this);
        	}
            return LocationService.this;
        }
    }
}
