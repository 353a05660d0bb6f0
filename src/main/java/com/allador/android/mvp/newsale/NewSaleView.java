/*
 * Screen contract that NewSalePresenterImpl calls to switch between description, price and preview
 * screens, report upload and publish outcomes, and trigger social sharing; it also supplies the
 * Instance and device Location the presenter reads.
 */
package com.allador.android.mvp.newsale;

import android.location.Location;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.MvpView;

public interface NewSaleView extends MvpView {

    void displayDescriptionScreen();

    void showPriceView();

    void showPreviewView();

    void prepareImageSuccess();

    void prepareImageFailure();

    void uploadImageSuccess();

    void uploadImageFailure();

    Instance getInstance();

    void showLocationError();

    Location getLocation();

    void hideSpinner();

    void publishSaleSuccess(Instance result);

    void publishSaleFailure();

    void publishOnFacebook(Instance result);

    void publishOnInstagram(Instance result, String currentPhotoPath);
}
