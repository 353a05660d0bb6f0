/*
 * Actions the browse-sales screen calls on its presenter: tag search and query editing, saving a
 * search, results of the distance dialog, starting a new sale and posting tracking codes. As a
 * PermissionCallback it also receives the result of the camera-permission request.
 */
package com.allador.android.mvp.sales.browse;

import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Tag;
import com.allador.android.entities.TrackingCodes;
import com.allador.libs.easymvp.MvpPresenter;

public interface BrowseSalesPresenter extends MvpPresenter<BrowseSalesView>, PermissionCallback {

    void tagClicked(Tag t);
    void searchTagsChanged();
    void searchTagsCleared();
    void editSearch();
    void loadFromQuery(String query);
    void saveSearchButtonClicked();

    void loadData(boolean spin);

    void positiveDistanceDialogClick(BrowseFilter newFilter);

    void negativeDistanceDialogClick();

    ApiFilter getTaggedFilter();

    void createSaleClicked();

    void postTrackingCodes(TrackingCodes trackingCodes);

    @Override
    void onPermissionsGranted(int requestCode);

    @Override
    void onPermissionRejected(int requestCode);
}
