package com.flurry.android;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flurry Analytics' FlurryAgent. There is no Flurry server here: sessions, events,
 * errors and user properties are written to the log (tag "FlurryAgent") instead of being sent.
 * Timed events are kept from their start until endTimedEvent, which logs their duration.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static boolean captureUncaughtExceptions = true;
    private static boolean crashHandlerInstalled;
    private static String apiKey;
    /** Start time (elapsed realtime, ms) of each timed event not yet ended. */
    private static final Map<String, Long> timedEvents = new HashMap<>();

    private FlurryAgent() {
    }

    /** Whether crashes (uncaught exceptions) are reported; true by default. */
    public static synchronized void setCaptureUncaughtExceptions(boolean capture) {
        captureUncaughtExceptions = capture;
    }

    /** Sets the agent up for the app's API key and starts capturing crashes. */
    public static synchronized void init(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "Initialized for " + context.getPackageName() + " (key " + apiKey + ")");
        if (!crashHandlerInstalled) {
            crashHandlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    if (captureUncaughtExceptions) {
                        Log.e(TAG, "Uncaught exception in " + thread.getName(), ex);
                    }
                    if (previous != null) {
                        previous.uncaughtException(thread, ex);
                    }
                }
            });
        }
    }

    public static synchronized void onStartSession(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "Session started: " + context.getClass().getSimpleName() + " (key " + apiKey + ")");
    }

    public static synchronized void onEndSession(Context context) {
        Log.i(TAG, "Session ended: " + context.getClass().getSimpleName());
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null, false);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        logEvent(eventId, parameters, false);
    }

    /** Logs the event; a timed one lasts until {@link #endTimedEvent}. */
    public static void logEvent(String eventId, boolean timed) {
        logEvent(eventId, null, timed);
    }

    public static synchronized void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        if (timed) {
            timedEvents.put(eventId, SystemClock.elapsedRealtime());
        }
        Log.i(TAG, "Event " + eventId + (parameters == null ? "" : " " + parameters) + (timed ? " (timed)" : ""));
    }

    public static void endTimedEvent(String eventId) {
        endTimedEvent(eventId, null);
    }

    /** Ends a timed event, logging how long it lasted and the parameters it ended with. */
    public static synchronized void endTimedEvent(String eventId, Map<String, String> parameters) {
        Long start = timedEvents.remove(eventId);
        if (start == null) {
            Log.w(TAG, "Timed event " + eventId + " ended but was not started");
            return;
        }
        Log.i(TAG, "Event " + eventId + " ended after " + (SystemClock.elapsedRealtime() - start) + " ms"
                + (parameters == null ? "" : " " + parameters));
    }

    public static void onError(String errorId, String message, Throwable exception) {
        Log.e(TAG, "Error " + errorId + ": " + message, exception);
    }

    public static void setAge(int age) {
        Log.i(TAG, "User age: " + age);
    }

    /** 0 is female, 1 male. */
    public static void setGender(byte gender) {
        Log.i(TAG, "User gender: " + (gender == 1 ? "male" : gender == 0 ? "female" : "unknown"));
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "User id: " + userId);
    }

    public static void onPageView() {
        Log.i(TAG, "Page view");
    }
}
