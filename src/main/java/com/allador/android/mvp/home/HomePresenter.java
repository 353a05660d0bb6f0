package com.allador.android.mvp.home;

import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;
import com.allador.android.entities.TrackingCodes;
import com.allador.libs.easymvp.MvpPresenter;

/**
 * Presenter of the launcher's home screen. It also receives the camera permission results, so a
 * granted request continues into the new sale.
 */
public interface HomePresenter extends MvpPresenter<HomeView>, PermissionCallback {

    void newSaleClicked();

    void postTrackingCodes(TrackingCodes trackingCodes);

    @Override
    void onPermissionsGranted(int requestCode);

    @Override
    void onPermissionRejected(int requestCode);
}
