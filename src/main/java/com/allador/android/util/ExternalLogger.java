/*
 * Wraps Flurry analytics behind one lazily created instance. The first getExternalLogger call
 * stores its context, starts Flurry and a session, and clears debugModus; later calls return that
 * instance and ignore their context. Each logging method checks debugModus and writes to the local
 * log when it is set, and otherwise forwards to Flurry. tearDown ends the session with the stored
 * context, so it pairs with that first call.
 */
package com.allador.android.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class ExternalLogger {

    private static final String TAG = "ExternalLogger";
    private static ExternalLogger logger;

    private Context context;
    /**
     * Package-visible and reset to false by init, so Flurry receives events unless code in this
     * package sets it.
     */
    boolean debugModus = false;

    private ExternalLogger(Context context) {
        this.context = context;
    }

    public static ExternalLogger getExternalLogger(Context context) {
        if (logger == null) {
            logger = new ExternalLogger(context);
            logger.init();
        }
        return logger;
    }

    private void init() {
        FlurryAgent.setCaptureUncaughtExceptions(true);
        FlurryAgent.init(this.context, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onStartSession(this.context, "YOUR_FLURRY_API_KEY");
        debugModus = false;
    }

    public void logEvent(String message) {
        if (debugModus) {
            Log.w(TAG, message);
        } else {
            Log.w(TAG, "Logging " + message + " to Flurry");
            FlurryAgent.logEvent(message);
        }
    }

    /**
     * Joins the parts with single spaces after the tag: tag X with parts a and b gives "X -> a b",
     * and no parts gives "X -> ".
     */
    public void logEvent(String Tag, String... messages) {
        StringBuilder message = getMessage(messages);
        logEvent(Tag + " -> " + message.toString());
    }

    @NonNull
    private StringBuilder getMessage(String[] messages) {
        StringBuilder message = new StringBuilder();
        // The separator goes before every part except the first, so no trailing space appears.
        for (int i = 0; i < messages.length; i++) {
            if (i > 0) {
                message.append(" ");
            }
            message.append(messages[i]);
        }
        return message;
    }

    /**
     * The parameter TAG hides the class field and becomes the event prefix.
     */
    public void logEventBuilderWithParams(String TAG, Map<String, String> prepareMessageParams, String... message) {
        StringBuilder messagBuilder = getMessage(message);
        String text = TAG + " -> " + messagBuilder.toString();
        logEvent(text, prepareMessageParams);
    }

    /**
     * In debug mode a null map throws on toString; otherwise the map goes to Flurry as given.
     */
    public void logEvent(String message, Map<String, String> eventParameters) {
        if (this.debugModus) {
            Log.d(TAG, message + " " + eventParameters.toString());
        } else {
            FlurryAgent.logEvent(message, eventParameters);
        }
    }

    /**
     * Started with the timed flag; endTimedEvent with the same message closes it.
     */
    public void logTimedEvent(String message) {
        if (debugModus) {
            Log.d(TAG, message);
        } else {
            FlurryAgent.logEvent(message, true);
        }
    }

    public void endTimedEvent(String message) {
        if (debugModus) {
            Log.d(TAG, message);
        } else {
            FlurryAgent.endTimedEvent(message);
        }
    }

    public void logTimedEvent(String message, HashMap<String, String> eventParameters) {
        if (debugModus) {
            Log.d(TAG, message + " " + eventParameters.toString());
        } else {
            FlurryAgent.logEvent(message, eventParameters, true);
        }
    }

    public void endTimedEvent(String message, HashMap<String, String> eventParameters) {
        if (debugModus) {
            Log.d(TAG, message + " " + eventParameters.toString());
        } else {
            FlurryAgent.endTimedEvent(message, eventParameters);
        }
    }

    public void logError(String errorId, String errorMessage, Throwable exception) {
        if (debugModus) {
            Log.d(TAG, errorId + " " + errorMessage + " " + exception.toString());
        } else {
            FlurryAgent.onError(errorId, errorMessage, exception);
        }
    }

    public boolean setAge(int age) {
        // Accepts ages 1 to 109 and returns false otherwise; unlike the other setters, it ignores
        // debugModus.
        if (age >= 1 && age <= 109) {
            FlurryAgent.setAge(age);
        } else {
            return false;
        }
        return true;
    }

    public boolean setGender(byte gender) {
        // Only 0 and 1 pass. In debug mode a valid value is logged and false is returned, so true
        // means Flurry was told.
        if (gender == 1 || gender == 0) {
            if (debugModus) {
                Log.d(TAG, "Set gender: " + gender);
                return false;
            } else {
                FlurryAgent.setGender(gender);
            }
            return true;
        } else {
            return false;
        }
    }

    public void setUserId(String userId) {
        if (debugModus) {
            Log.d(TAG, "Set user id:" + userId);
        } else {
            FlurryAgent.setUserId(userId);
        }
    }

    public void onPageView() {
        if (debugModus) {
            Log.d(TAG, "Page view");
        } else {
            FlurryAgent.onPageView();
        }
    }

    public void tearDown() {
        if (debugModus) {
            Log.d(TAG, "Tear down");
        } else {
            FlurryAgent.onEndSession(context);
        }
    }
}
