package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fabric's Fabric: starts kits for the app and keeps them, so each kit can find its
 * started instance.
 */
public class Fabric {

    private static final String TAG = "Fabric";

    private static Fabric singleton;

    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric(Context context) {
        this.context = context;
    }

    /** Starts the kits; the first call sets Fabric up, later ones add kits not yet started. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext());
        }
        for (Kit kit : kits) {
            if (!singleton.kits.containsKey(kit.getClass())) {
                singleton.kits.put(kit.getClass(), kit);
                Log.i(TAG, "Started " + kit.getIdentifier() + " for " + singleton.context.getPackageName());
            }
        }
        return singleton;
    }

    /** The started kit of that class, or null when Fabric or the kit was not started. */
    public static synchronized <T extends Kit> T getKit(Class<T> cls) {
        return singleton == null ? null : cls.cast(singleton.kits.get(cls));
    }
}
