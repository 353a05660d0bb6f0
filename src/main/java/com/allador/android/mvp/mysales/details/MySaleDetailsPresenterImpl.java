/*
 * Presenter for one of the user's own sales. It holds the view between attachView and detachView
 * and turns view clicks into provider calls. The providers' results come back as Otto events on
 * the shared bus, and the handlers update the view from them. The mark-sold, delete and reactivate
 * handlers act only when the event's sale id matches the view's id. The server's review answer,
 * requested in init and kept in shouldAskForReview, steers the review, rating and feedback dialogs
 * shown after a sale is marked sold.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.common.AppReviewRequestEvent;
import com.allador.android.data.events.profiles.MyUserProfileEvent;
import com.allador.android.data.events.sale.DeleteSaleEvent;
import com.allador.android.data.events.sale.GetSaleEvent;
import com.allador.android.data.events.sale.PostMarkSoldEvent;
import com.allador.android.data.events.sale.ReactivateSaleEvent;
import com.allador.android.data.login.ProfileUpdateEvent;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.tracking.appinstall.AppReviewHelper;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

public class MySaleDetailsPresenterImpl implements MySaleDetailsPresenter {
    private static final String TAG = "MySalesDetailsPresenterImpl";
    /**
     * Null outside attachView/detachView; handlers and click methods dereference it without a
     * check, so they assume an attached view.
     */
    private MySaleDetailsView view;
    private final AlladorBus bus;
    private final SaleProvider saleProvider;
    private final ProfileProvider profileProvider;
    private final AppReviewHelper appReviewHelper;
    /**
     * Set only by the server's review answer; with the helper's local check it decides which
     * screen follows a successful mark-sold.
     */
    boolean shouldAskForReview = false;


    public MySaleDetailsPresenterImpl(
            AlladorBus bus,
            SaleProvider saleProvider, ProfileProvider profileProvider, AppReviewHelper appReviewHelper) {
        this.bus = bus;
        this.saleProvider = saleProvider;
        this.profileProvider = profileProvider;
        this.appReviewHelper = appReviewHelper;
    }

    @Override
    public void attachView(MySaleDetailsView view) {
        this.view = view;
        // The view is assigned before registering so that any event delivered once this object is
        // on the bus finds a view to update.
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering before clearing the view stops handlers from receiving events while view
        // is null.
        bus.unregister(this);
        this.view = null;
    }

    @Override
    public void init(Instance instance, Long instanceId) {
        if(instance == null){
            loadInstance(instanceId);
        }else{
            view.showContent();
        }
        // The review question is sent on both paths so shouldAskForReview can be set before the
        // user marks the sale sold.
        checkAppInstallHelper(instanceId);
    }

    private void checkAppInstallHelper(Long instanceId) {
        // Once the helper reports the app as rated, no request is sent and shouldAskForReview
        // stays false.
        if(!appReviewHelper.hasRatedApp()){
            appReviewHelper.askServerForAppReview(instanceId, new AppReviewRequestEvent(instanceId));
        }
    }

    @com.squareup.otto.Subscribe
    public void onEvent(AppReviewRequestEvent event){
        switch (event.getState()){
            case SUCCESS:
                // Only SUCCESS changes the flag; on FAILURE it keeps its previous value.
                shouldAskForReview = event.getResult().isShouldAskForAppReview();
                break;
            case FAILURE:
                Log.w(TAG, "Failed to get ask for app review");
                break;
        }
    }

    @Override
    public void markAsSoldClicked() {
        view.showConfirmMarkSold();
    }

    @Override
    public void markSoldPositiveClick() {
        // The sale is shown as sold before the request is sent, and askForReview uses whatever
        // review answer has arrived so far. The server's result comes later as a
        // PostMarkSoldEvent.
        view.showSaleAsSold();
        askForReview();
        saleProvider.postSaleSold(view.getInstanceId(), new PostMarkSoldEvent(view.getInstanceId()));
    }

    @Override
    public void markSoldNegativeClick() {
        Log.d(TAG, "Mark sold cancelled");
    }

    @Subscribe
    public void onEvent(PostMarkSoldEvent event) {
        // The bus is shared, so results for other sale ids are ignored.
        if (event.getSaleId() == view.getInstanceId()) {
            switch (event.getState()) {
                case SUCCESS:
                    // For example, if the server answered true and the helper agrees, the review
                    // dialog is already up, so only the content is refreshed. The marked-as-sold
                    // screen then waits for the neutral rating click or the feedback refusal. Any
                    // other combination shows it now.
                    if(!shouldAskForReview || !appReviewHelper.shouldShowReviewApp()){
                        view.setSale(event.getResult());
                        view.showMarkedAsSold();
                    }else{
                        view.setSale(event.getResult());
                        view.showContent();
                    }
                    break;
                case FAILURE:
                    view.showMarkAsSoldError();
                    break;
            }
        }
    }

    @Override
    public void refreshProfile() {
        // The profile request is keyed by the device id kept in shared preferences.
        profileProvider.getMyUserProfile(new MyUserProfileEvent(SharedPreferencesHandler.getDeviceId(AlladorApplication.getContext())));
    }

    @Subscribe
    public void onEvent(MyUserProfileEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                view.updateProfile(event.getResult());
                break;
            case FAILURE:
                Log.w(TAG, "Failed to retrieve my user profile");
                break;
        }
    }

    @Override
    public void deleteClicked() {
        view.showConfirmDelete();
    }

    @Override
    public void deletePopupPositiveClick() {
        // Nothing changes locally here; the view updates only when the matching DeleteSaleEvent
        // arrives.
        saleProvider.deleteSale(view.getInstanceId(), new DeleteSaleEvent(view.getInstanceId()));
    }

    @Override
    public void deletePopupNegativeClick() {
        Log.d(TAG, "Delete sale cancelled");
    }

    @Subscribe
    public void onEvent(DeleteSaleEvent event) {
        if (event.getSaleId() == view.getInstanceId()) {
            switch (event.getState()) {
                case SUCCESS:
                    view.hideSpinner();
                    view.setSale(event.getResult());
                    view.showDeleteSuccess();
                    break;
                case FAILURE:
                    view.hideSpinner();
                    view.showDeleteFailed();
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(ProfileUpdateEvent event) {
        // Profile updates are applied without any sale-id check.
        view.updateProfile(event.getProfile());
    }

    private void loadInstance(Long instanceId) {
        saleProvider.getSale(instanceId, new GetSaleEvent(instanceId));
    }

    @Override
    public void editDescription() {
        view.showEditDescription();
    }

    @Override
    public void editPrice() {
        view.showEditPrice();
    }

    @Override
    public void updateSale(Instance updated) {
        view.setSale(updated);
        view.showContent();
    }

    @Subscribe
    public void onEvent(GetSaleEvent event) {
        event.getState().ordinal();
    }

    private void askForReview() {
        // Both the server's answer and the helper's local check must be true for the prompt to
        // appear.
        if (shouldAskForReview && appReviewHelper.shouldShowReviewApp()) {
            view.showAskForReview();
        }
    }

    @Override
    public void askForReviewPostiveClick() {
        // A yes to the review question leads to the rating dialog.
        askForAppRating();
    }

    @Override
    public void askForReviewNegativeClick() {
        // A no leads to the feedback dialog instead.
        askForFeedback();
    }

    @Override
    public void askForAppRatingPositiveClick() {
        // The helper records the rating before the view starts the review flow, which receives the
        // helper itself.
        appReviewHelper.userHasProbablyRatedApp();
        view.startAppReview(appReviewHelper);
    }

    @Override
    public void askForAppRatingNegativeClick() {
        // This only notifies the helper; the view is not switched to the marked-as-sold screen
        // here.
        appReviewHelper.negativeFeedback();
    }

    @Override
    public void askForAppRatingNeutralClick() {
        view.showMarkedAsSold();
    }

    @Override
    public void askForFeedbackPositiveClick() {
        view.startFeedback();
    }

    @Override
    public void askForFeedbackNegativeClick() {
        appReviewHelper.userDeniedFeedback();
        view.showMarkedAsSold();
    }

    @Override
    public void reactivateSaleClicked() {
        saleProvider.postReactivateSale(view.getInstanceId(), new ReactivateSaleEvent(view.getInstanceId()));
        // The loader is hidden only on success; on failure the view gets showReactivateFailure
        // instead.
        view.showReactivateLoader();
    }

    @Subscribe
    public void onEvent(ReactivateSaleEvent event) {
        if (event.getSaleId() == view.getInstanceId()) {
            switch (event.getState()) {
                case SUCCESS:
                    view.hideReactivateLoader();
                    view.setSale(event.getResult());
                    view.showContent();
                    break;
                case FAILURE:
                    view.showReactivateFailure();
                    break;
            }
        }
    }

    @Override
    public void postFeedback(String feedback) {
        appReviewHelper.postFeedback(feedback);
    }

    @Override
    public void imageClicked() {
        Instance sale = view.getSale();
        // getSale can return null before the sale is loaded, so the image is opened only when both
        // the sale and its URL exist.
        if (sale != null && sale.getImageUrl() != null) {
            view.showImageFullscreen(sale.getImageUrl());
        } else {
            Log.w(TAG, "Instance is not loaded");
        }
    }

    private void askForAppRating() {
        view.showAskForAppRating();
    }

    private void askForFeedback() {
        view.showAskForFeedback();
    }
}
