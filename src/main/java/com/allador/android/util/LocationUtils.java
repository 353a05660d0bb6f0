package com.allador.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.R;

import java.util.Locale;

/**
 * Distances for display and the device's location setting.
 */
public class LocationUtils {

    /**
     * Formats a distance in meters: whole meters below 1 km ("850 m"), one decimal below 10 km
     * ("2.5 km"), whole kilometers above ("42 km").
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return String.format(Locale.getDefault(), "%d m", Math.round(meters));
        } else if (meters < 10000) {
            return String.format(Locale.getDefault(), "%.1f km", meters / 1000);
        } else {
            return String.format(Locale.getDefault(), "%d km", Math.round(meters / 1000));
        }
    }

    /**
     * True when the device may give a position: GPS or the network location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the user to turn location on, offering to open the system's location settings.
     */
    public static void showLocationDialog(final Activity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.location)
                .content(R.string.must_turn_on_location)
                .positiveText(R.string.settings)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .show();
    }
}
