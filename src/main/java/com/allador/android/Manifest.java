/*
 * Holds the app's custom permission names as string constants in a nested permission class.
 */
package com.allador.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.allador.android.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.allador.android.permission.MAPS_RECEIVE";
  }
}
