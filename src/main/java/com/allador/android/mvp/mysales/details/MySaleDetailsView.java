/*
 * Operations the presenter drives on the sale-details screen: dialogs, loading and result states,
 * and swapping in a new sale. The view also reports back the current sale and its id, which the
 * presenter uses to tag requests and filter bus results.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.entities.Instance;
import com.allador.android.entities.UserProfile;
import com.allador.android.tracking.appinstall.AppReviewHelper;
import com.allador.libs.easymvp.view.MvpView;

public interface MySaleDetailsView extends MvpView {
    void showConfirmMarkSold();

    void showMarkedAsSold();

    void showMarkAsSoldError();

    void updateProfile(UserProfile profile);

    void showConfirmDelete();

    void showDeleteSuccess();

    void showDeleteFailed();

    void setSale(Instance sale);

    void hideSpinner();
    void showSpinner();

    void showContent();

    Instance getSale();

    void showSaleAsSold();

    void showEditDescription();

    void showImageFullscreen(String imageUrl);

    void showAskForReview();

    void showAskForAppRating();
    void showAskForFeedback();

    void showReactivateLoader();
    void hideReactivateLoader();

    /**
     * Returns a primitive long, never null; the presenter compares it with each event's sale id to
     * pick out this screen's results.
     */
    long getInstanceId();

    void showReactivateFailure();

    void startAppReview(AppReviewHelper appReviewHelper);

    void startFeedback();

    void showEditPrice();
}
