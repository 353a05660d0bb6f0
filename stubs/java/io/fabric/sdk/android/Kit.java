package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: one SDK (such as Crashlytics) that Fabric starts.
 */
public abstract class Kit {

    /** The kit's identifier, e.g. "com.crashlytics.sdk.android:crashlytics". */
    public abstract String getIdentifier();
}
