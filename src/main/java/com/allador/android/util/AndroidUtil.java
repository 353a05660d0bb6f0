/*
 * Sets an activity window's soft-input mode so the soft keyboard starts hidden.
 */
package com.allador.android.util;

import android.app.Activity;
import android.view.WindowManager;

public class AndroidUtil {

    public static void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
