/*
 * Contract the sale-details screen calls into: callbacks for marking sold, deleting, reactivating
 * and editing, the review, rating and feedback dialogs, and entry points for init and profile
 * refresh.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.MvpPresenter;

public interface MySaleDetailsPresenter extends MvpPresenter<MySaleDetailsView> {
    void markAsSoldClicked();

    void markSoldPositiveClick();

    void markSoldNegativeClick();

    void deleteClicked();

    void deletePopupPositiveClick();

    void deletePopupNegativeClick();

    /**
     * A null instance makes the implementation fetch the sale by instanceId; a non-null one is
     * shown at once.
     */
    void init(Instance instance, Long instanceId);

    void refreshProfile();

    void editDescription();

    void imageClicked();

    void updateSale(Instance updated);

    void askForReviewPostiveClick();

    void askForReviewNegativeClick();

    void askForAppRatingPositiveClick();

    void askForAppRatingNegativeClick();

    void askForAppRatingNeutralClick();

    void askForFeedbackPositiveClick();

    void askForFeedbackNegativeClick();

    void reactivateSaleClicked();

    void postFeedback(String feedback);

    void editPrice();
}
