package com.allador.android.mvp.newsale.fragments.preview;

import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;
import com.allador.libs.easymvp.MvpPresenter;

/**
 * Presenter of the last new-sale step. It also receives the location permission result as a
 * PermissionCallback, through NewSaleLocationPermissionHelper.
 */
public interface NewSalePreviewPresenter extends MvpPresenter<NewSalePreviewView>, PermissionCallback {

    /**
     * Shows an upload state read from the host, one of the UploadImageStateEvent constants. Later
     * changes arrive as UploadImageStateEvents on the bus.
     */
    void handleImageUploadState(int uploadImageStatus);

    /**
     * Called before publishing: continues at once when location permission is held, otherwise
     * asks the view to request it.
     */
    void checkLocationPermission();

    @Override
    void onPermissionRejected(int requestCode);

    @Override
    void onPermissionsGranted(int requestCode);
}
