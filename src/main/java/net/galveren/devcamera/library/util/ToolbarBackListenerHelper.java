/*
 * A click listener for a toolbar back control. It logs each click and passes it to the
 * ToolbarBackListener given at construction. With a null listener the click is only logged.
 */
package net.galveren.devcamera.library.util;

import android.util.Log;
import android.view.View;

public class ToolbarBackListenerHelper implements View.OnClickListener {

    private static final String TAG = "ToolbarBackListener";

    ToolbarBackListener backListener;

    public interface ToolbarBackListener {
        public void onBackClicked();
    }

    public ToolbarBackListenerHelper(ToolbarBackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "CLICK CLICK");
        if (backListener != null) {
            backListener.onBackClicked();
        }
    }


}
