package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;

import org.parceler.Parcels;

/**
 * Stand-in for FragmentArgs' ParcelerArgsBundler (bundler-parceler): stores a fragment argument of
 * a {@code @Parcel} class in the arguments Bundle as the Parcelable that Parceler wraps it in, and
 * unwraps it again when the arguments are read.
 */
public class ParcelerArgsBundler implements ArgsBundler<Object> {

    @Override
    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public <V> V get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}
