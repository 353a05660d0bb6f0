/*
 * Connects the sale details screen to the sale and profile data providers through an Otto event
 * bus. attachView stores the view and registers for the @Subscribe callbacks, and detachView
 * undoes both. Every other method uses the view without a null check, so it must run only while a
 * view is attached. Each request hands a provider an event object tagged with a sale id, and the
 * result returns on the bus as that same event type. Sale handlers drop events whose id does not
 * match the view's. Saving and unsaving change the view's copy first and go back through
 * restoreSaved if the request fails.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.follow.DeleteFollowProfileEvent;
import com.allador.android.data.events.follow.PostFollowProfileEvent;
import com.allador.android.data.events.report.PostFlagEvent;
import com.allador.android.data.events.sale.AbsSaleEvent;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.GetSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sale.PostViewSaleEvent;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

/**
 * Default presenter implementation for {@link SaleDetailsPresenter}
 */
public class SaleDetailsPresenterImpl implements SaleDetailsPresenter {

    /**
     * Taken from the interface rather than this class, so log lines are tagged
     * SaleDetailsPresenter.
     */
    private static final String TAG = SaleDetailsPresenter.class.getSimpleName();

    private final AlladorBus bus;
    private final SaleProvider saleProvider;
    private final ProfileProvider profileProvider;
    /**
     * Null outside attachView/detachView.
     */
    private SaleDetailsView view;

    public SaleDetailsPresenterImpl(AlladorBus bus, SaleProvider saleProvider,
            ProfileProvider profileProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public void attachView(SaleDetailsView view) {
        // Assigned before registering, so any event the bus delivers as soon as this presenter
        // registers already has a view to update.
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is not consulted; the view is always dropped and bus delivery stops.
        this.view = null;
        bus.unregister(this);
    }

    /**
     * A passed-in Instance is shown at once; otherwise the sale is fetched by id and shown when
     * onEvent(GetSaleEvent) succeeds. postView unboxes instanceId to long, so a null id throws
     * NullPointerException.
     */
    @Override
    public void init(Long instanceId, Instance instance) {

        // check if we have instance information
        if (instance != null) {
            Log.d(TAG, "Instance is not null");
            view.loadViewFromInstance();
        } else {
            Log.d(TAG, "Instance is null");
            loadInstance(instanceId);
        }

        postView(instanceId);

    }

    private void loadInstance(Long instanceId) {
        // No result is returned here; it arrives later as this GetSaleEvent on the bus.
        saleProvider.getSale(instanceId, new GetSaleEvent(instanceId));
    }

    @Subscribe
    public void onEvent(GetSaleEvent event) {
        // Results for a different sale than the one on screen are dropped, for example a late
        // reply from an earlier screen.
        if (!event.isForInstance(view.getInstanceId())) {
            Log.w(TAG, "Ignore event");
            return;
        }
        // Only SUCCESS is handled; any other state leaves the view as it was.
        switch (event.getState()) {
            case SUCCESS:
                view.updateInstance(event.getResult());
                view.loadViewFromInstance();
                break;
        }
    }

    private void postView(long instanceId) {
        saleProvider.viewSale(instanceId, new PostViewSaleEvent(instanceId));
    }

    @Subscribe
    public void onEvent(PostViewSaleEvent event) {
        if (!event.isForInstance(view.getInstanceId())) {
            Log.w(TAG, "Ignore event");
            return;
        }
        switch (event.getState()) {
            case SUCCESS:
                // The reply to recording a view carries an Instance that replaces the view's copy.
                view.updateInstance(event.getResult());

                break;

            case FAILURE:
                Log.w(TAG, "Failed to load instance");
                break;
        }

    }

    @Override
    public void onContactClicked() {
        Log.d(TAG, "contacting user");

        // -1 means no id yet. The loaded instance's id wins, with the view's id as fallback; for
        // example, no instance and getInstanceId() returning 42 opens messages for 42.
        long id = -1;

        if (view.getInstance() != null) {
            id = view.getInstance().getId();
        } else if (view.getInstanceId() != -1) {
            id = view.getInstanceId();
        }

        if (id != -1) {
            view.navigateToMessages(id);
        } else {
            Log.w(TAG, "Instance id is not set.");
        }
    }

    @Override
    public void onTagClicked(String tag) {
        Log.d(TAG, "Tag clicked: " + tag);
        // Null and empty tags are ignored.
        if (tag != null && !"".equals(tag)) {
            view.navigateToTag(tag);
        }
    }

    @Override
    public void onSaveSaleClicked() {
        Log.d(TAG, "On save sale clicked");
        if (view.getInstance() == null) {
            return;
        }
        // The flag is flipped and shown before the request is sent; onEvent(PostSaveSaleEvent)
        // puts it back to false on failure.
        view.getInstance().setSaved(true);
        view.updateInstance();
        saveSale();
    }

    @Override
    public void onDeleteSaveSaleClicked() {
        if (view.getInstance() == null) {
            return;
        }
        view.getInstance().setSaved(false);
        view.updateInstance();
        deleteSaveSale();
    }

    @Override
    public void onFlagClicked() {
        view.confirmFlagSale();
    }

    @Override
    public void onProfileClicked() {
        if (view.getInstance() != null) {
            Instance i = view.getInstance();
            view.showProfile(i.getOwnerId());
        }
    }

    @Override
    public void onFollowProfileClicked() {

        if (view.getInstance() != null) {

            Instance i = view.getInstance();

            // The local flag is set right away, 1 for following and -1 for not following, without
            // waiting for the request's result.
            if (i.isFollowingInstanceOwner()) {
                // delete follow
                profileProvider.deleteFollow(view.getInstance().getOwnerId(), new DeleteFollowProfileEvent(view.getInstance().getOwnerId()));
                i.setIsFollowingOwner(-1);
            } else {
                // follow
                profileProvider.postFollow(view.getInstance().getOwnerId(), new PostFollowProfileEvent(view.getInstance().getOwnerId()));
                i.setIsFollowingOwner(1);
            }
        }
    }

    @Override
    public void flagSalePopupNegativeClick() {
        Log.d(TAG, "Cancelled flagging sale");
    }

    @Override
    public void flagSalePopupPositiveClick() {
        // Uses the view's id, so flagging works even before the Instance has loaded.
        saleProvider.postFlagSale(view.getInstanceId(), new PostFlagEvent());
    }

    @Override
    public void imageClicked() {
        Instance inst = view.getInstance();
        if (inst != null && inst.getImageUrl() != null) {
            view.showImageFullscreen(inst.getImageUrl());
        }
    }

    @Subscribe
    public void onEvent(PostFollowProfileEvent event) {
        // Follow results are only logged and are not filtered by sale id.
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "posted follow");
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteFollowProfileEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Deleted follow");
                break;
        }
    }

    @Subscribe
    public void onEvent(PostFlagEvent event) {
        switch (event.getState()) {

            case SUCCESS:
                view.showSaleFlagged();
                break;

            case FAILURE:
                view.showSaleFailedFlag();
                break;
        }
    }

    public void saveSale() {
        if (view.getInstance() != null) {
            // Does nothing when no Instance is loaded; the request carries the instance's id so
            // the reply can be matched.
            saleProvider.saveSale(view.getInstance().getId(), new PostSaveSaleEvent(view.getInstance().getId()));
        }
    }

    public void deleteSaveSale() {
        if (view.getInstance() != null) {
            saleProvider.deleteSavedSale(view.getInstance().getId(), new DeleteSavedSaleEvent(view.getInstance().getId()));
        }
    }

    @Subscribe
    public void onEvent(PostSaveSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                view.updateInstance(event.getResult());
                break;
            case FAILURE:
                Log.d(TAG, "Failed to save sale");
                // The request tried to set saved to true, so false is restored.
                restoreSaved(event, false);
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteSavedSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                view.updateInstance(event.getResult());
                // The result is also posted on the bus as a DeleteSavedSaleUIEvent for any other
                // subscriber.
                bus.post(new DeleteSavedSaleUIEvent(event.getResult()));
                break;
            case FAILURE:
                Log.d(TAG, "Failed to delete saved sale");
                // The request tried to clear saved, so true is restored.
                restoreSaved(event, true);
        }

    }

    /**
     * Puts back the saved flag that onSaveSaleClicked or onDeleteSaveSaleClicked flipped, when the
     * failed request was for this screen's sale.
     */
    private void restoreSaved(AbsSaleEvent event, boolean saved) {
        if (event.isForInstance(view.getInstanceId()) && view.getInstance() != null) {
            view.getInstance().setSaved(saved);
            view.updateInstance();
        }
    }

}
