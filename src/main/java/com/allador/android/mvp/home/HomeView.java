package com.allador.android.mvp.home;

import com.allador.android.data.permissions.PermissionProvider;
import com.allador.libs.easymvp.view.MvpView;

/**
 * The launcher's home screen as seen by HomePresenter: starting a new sale, after asking for the
 * camera permissions when they are missing.
 */
public interface HomeView extends MvpView {

    void requestCameraPermissions(PermissionProvider permissionProvider);

    void navigateToNewSale();
}
