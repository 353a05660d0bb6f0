/*
 * Presents the new-sale preview screen. It passes upload states and tag states to the attached
 * NewSalePreviewView, whether they arrive as events on the AlladorBus or are handed in directly.
 * It also checks the location permission before publishing. attachView stores the view and
 * registers with the bus, and detachView clears the view and unregisters, so bus handlers run only
 * while a view is attached.
 */
package com.allador.android.mvp.newsale.fragments.preview;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.mvp.newsale.events.ImageTagsStateEvent;
import com.allador.android.mvp.newsale.events.UploadImageStateEvent;
import com.squareup.otto.Subscribe;

public class NewSalePreviewPresenterImpl implements NewSalePreviewPresenter {

    private static final String TAG = "NewSalePreviewPresenterImpl";
    private final AlladorBus bus;

    private NewSalePreviewView view;

    public NewSalePreviewPresenterImpl(AlladorBus bus) {
        this.bus = bus;
    }

    @Override
    public void attachView(NewSalePreviewView view){
        this.view = view;
        // The view is stored before registering, because the bus may deliver events to onEvent as
        // soon as this object is registered.
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
        bus.unregister(this);
    }

    @Subscribe
    public void onEvent(UploadImageStateEvent event) {
        updateUploadImageStatus(event.getState());
    }

    @Override
    public void handleImageUploadState(int uploadImageStatus) {
        updateUploadImageStatus(uploadImageStatus);
    }

    @Override
    public void onPermissionRejected(int requestCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        view.continuePublish();
    }

    @Override
    public void checkLocationPermission() {
        // If the permission is already held, publishing continues at once; otherwise the view asks
        // for it, and onPermissionsGranted continues publishing later.
        if (PermissionProvider.hasLocationPermissions()) {
            view.continuePublish();
        } else {
            view.requestLocationPermission();
        }
    }

    private void updateUploadImageStatus(int uploadImageStatus) {
        // States 0 and 1 both show the uploading indicator, 2 shows completion and 3 shows
        // failure; any other value leaves the view unchanged.
        switch (uploadImageStatus) {
            case 0:
            case 1:
                view.showUploadingImage();
                break;
            case 2:
                view.showUploadImageCompleted();
                break;
            case 3:
                view.showUploadImageFailed();
                break;
        }
    }

    @Subscribe
    public void onEvent(final ImageTagsStateEvent event) {
        // A loading event shows the tag spinner, and a finished event shows its tags only if it
        // did not fail, so a failed event changes nothing.
        if(event.isLoading()){
            view.showLoadingTags();
        }else{
            if(!event.isFailed()){
                view.showTags(event.getTags());
            }
        }

    }

}
