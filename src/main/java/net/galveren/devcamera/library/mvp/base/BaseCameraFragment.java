package net.galveren.devcamera.library.mvp.base;

import android.content.Context;

import net.galveren.devcamera.library.mvp.square.CameraListener;
import net.galveren.devcamera.library.util.ToolbarBackListenerHelper;

/**
 * Base camera fragment. Used primarily for fragments that need a reference to the parent activity
 */
public class BaseCameraFragment extends BaseFragment implements ToolbarBackListenerHelper.ToolbarBackListener {

    /**
     * Set in onAttach, so it stays null until the fragment is attached.
     */
    private CameraListener activityListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CameraListener, or this cast throws ClassCastException.
        activityListener = (CameraListener) getActivity();
    }

    /**
     * Retrieve the listener for this fragment
     */
    public CameraListener getActivityListener() {
        return activityListener;
    }

    @Override
    public void onBackClicked() {
        // Guards the case where the back callback fires before onAttach has set the listener.
        if (getActivityListener() != null) {
            getActivityListener().onBackClicked();
        }
    }
}
