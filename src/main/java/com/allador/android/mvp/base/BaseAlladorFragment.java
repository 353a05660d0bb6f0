/*
 * Abstract base fragment that must be hosted by a BaseAlladorActivity: onAttach casts the host and
 * keeps it, and the getters for location, login manager and intent go through that activity. It
 * also keeps its own ExternalLogger, replaced in onStart and created lazily otherwise, and
 * forwards saved state to the subclass hook onRestoreInstanceState during onCreate. Subclasses
 * also implement locationRefresh and refresh.
 */
package com.allador.android.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.allador.android.AlladorApplication;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.util.ExternalLogger;
import com.allador.android.util.Log;

public abstract class BaseAlladorFragment extends Fragment {

    protected final String TAG = "BASE_FRAGMENT";

    private BaseAlladorActivity baseAlladorActivity;

    private ExternalLogger logger;

    public ExternalLogger getLogger() {

        if (logger == null) {
            // Uses the application context so a logger can be made even when the fragment is not
            // attached.
            logger = ExternalLogger.getExternalLogger(AlladorApplication.getContext());
        }
        return logger;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Hosting this fragment in an activity that is not a BaseAlladorActivity fails here with
        // a ClassCastException.
        setBaseAlladorActivity(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // To resume previous state
        if (savedInstanceState != null) {
            // Called only on re-creation; a first-time onCreate passes null and the hook is
            // skipped.
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces any logger made lazily by getLogger with one tied to the current context.
        logger = ExternalLogger.getExternalLogger(getContext());
    }

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    public abstract void locationRefresh();

    public abstract void refresh(int view);

    private void setBaseAlladorActivity(FragmentActivity context) {
        try {
            baseAlladorActivity = (BaseAlladorActivity) context;
            Log.v(TAG, "Set baseAlladorActivity");
        } catch (ClassCastException e) {
            Log.v(TAG, "Can't cast activity to BaseAlladorActivity");
            // Rethrown with the activity's description as the message so the failing host is
            // named.
            throw new ClassCastException(context.toString());
        }
    }

    protected BaseAlladorActivity getBaseActivity() {

        // Re-resolves from getActivity when the cached reference is missing; before attach this
        // passes null and returns null.
        if (baseAlladorActivity == null) {
            Log.v(TAG, "Calling getBaseActivity()");
            setBaseAlladorActivity(getActivity());
        }

        return baseAlladorActivity;
    }

    protected boolean isGetActivitySafe() {
        // Both checks are needed: getActivity can be non-null while the fragment is being removed,
        // when isAdded is false.
        return getActivity() != null && isAdded();
    }

    public AlladorLoginManager getLoginManager() {
        // Returns null instead of failing when the fragment is not attached.
        return isGetActivitySafe() ? getBaseActivity().getAlladorLoginManager() : null;
    }

    public Intent getIntent() {
        return getActivity().getIntent();
    }

    protected Location getLocation() {
        // Delegates to the activity, which falls back to the last stored location when the service
        // is not connected.
        return getBaseActivity().getLocation();
    }
}
