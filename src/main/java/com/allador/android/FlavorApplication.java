/*
 * Application base that calls MultiDex.install after the base context is attached, so classes
 * outside the primary dex file can be loaded.
 */
package com.allador.android;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class FlavorApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
