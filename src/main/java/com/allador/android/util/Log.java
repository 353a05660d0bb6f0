/*
 * Wraps android.util.Log so that every level call is dropped unless the compile-time LOG flag is
 * true; with it false, as here, nothing is written.
 */
package com.allador.android.util;

public class Log {

    static final boolean LOG = false;

    public static void i(String tag, String string) {
        if (LOG) android.util.Log.i(tag, string);
    }

    public static void e(String tag, String string) {
        if (LOG) android.util.Log.e(tag, string);
    }

    public static void d(String tag, String string) {
        if (LOG) android.util.Log.d(tag, string);
    }

    public static void v(String tag, String string) {
        if (LOG) android.util.Log.v(tag, string);
    }

    public static void w(String tag, String string) {
        if (LOG) android.util.Log.w(tag, string);
    }

    /**
     * Throws regardless of JVM assertion settings, unlike the assert keyword.
     */
    public static void myAssert(boolean assertTrue) {
        if (!assertTrue) throw new AssertionError();
    }
}
