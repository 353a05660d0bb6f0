package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: how often, how precisely and after how much
 * movement a listener wants location updates.
 */
public final class LocationRequest {

    /** Block-level accuracy (about 100 m), the balance of precision and battery use. */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 60 * 60 * 1000;
    private long fastestInterval = interval / 6;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private float smallestDisplacement;

    /** Wanted time between updates, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Shortest time between updates the listener can handle, in milliseconds. */
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** Least movement, in metres, between two updates. */
    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    long getInterval() {
        return interval;
    }

    float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    @Override
    public String toString() {
        return "LocationRequest[priority " + priority + " interval " + interval + "ms fastest "
                + fastestInterval + "ms smallestDisplacement " + smallestDisplacement + "m]";
    }
}
