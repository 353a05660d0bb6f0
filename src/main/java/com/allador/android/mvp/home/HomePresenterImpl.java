/*
 * Decides whether the home screen opens a new sale at once or first asks for the camera
 * permission, and sends tracking codes, logging the outcome that comes back over the bus. The view
 * is set in attachView and cleared in detachView. newSaleClicked uses it with no null check, so it
 * must be called only while attached, whereas the permission callback allows a missing view.
 */
package com.allador.android.mvp.home;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.common.PostTrackingCodesEvent;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.permissions.helper.impl.SaleCameraPermissionHelper;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.entities.TrackingCodes;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

public class HomePresenterImpl implements HomePresenter {

    private static final String TAG = "HomePresenter";

    private final AlladorBus bus;
    private final AlladorCommonProvider commonProvider;
    private final PermissionProvider permissionProvider;

    private HomeView view;

    public HomePresenterImpl(AlladorBus bus, AlladorCommonProvider commonProvider,
                             PermissionProvider permissionProvider) {
        this.bus = bus;
        this.commonProvider = commonProvider;
        this.permissionProvider = permissionProvider;
    }

    @Override
    public void attachView(HomeView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
        bus.unregister(this);
    }

    @Override
    public void newSaleClicked() {
        // Without camera permission, the new sale starts later from onPermissionsGranted once the
        // camera request is granted.
        if (PermissionProvider.hasCameraPermissions()) {
            view.navigateToNewSale();
        } else {
            // The view makes the request; only a granted camera request leads on to the new sale,
            // in onPermissionsGranted.
            view.requestCameraPermissions(permissionProvider);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Granted requests with any other code are ignored here.
        if (SaleCameraPermissionHelper.isCameraRequest(requestCode)) {
            // The permission result can arrive after detach, so the view may be null here.
            if (view != null) {
                view.navigateToNewSale();
            }
        }
    }

    @Override
    public void onPermissionRejected(int requestCode) {
        // Nothing else happens on rejection; the next newSaleClicked checks the permission and
        // asks again.
        Log.w(TAG, "Permission rejected: " + requestCode);
    }

    @Override
    public void postTrackingCodes(TrackingCodes trackingCodes) {
        // The outcome is expected back as this event type in onEvent, which runs only while this
        // presenter is registered on the bus.
        commonProvider.postTrackingCodes(trackingCodes, new PostTrackingCodesEvent());
    }

    @Subscribe
    public void onEvent(PostTrackingCodesEvent event) {
        // START is ignored, and neither outcome touches the view; both are only logged.
        switch (event.getState()) {
            case START:
                break;

            case SUCCESS:
                Log.d(TAG, "Posted tracking codes");
                break;

            case FAILURE:
                Log.w(TAG, "Failed to post tracking codes");
                break;
        }
    }
}
