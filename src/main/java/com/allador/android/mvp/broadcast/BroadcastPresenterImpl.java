/*
 * Drives the broadcast screen. loadBroadcast shows the loading state and asks the common provider
 * for the broadcast, passing a new GetBroadcastEvent that comes back over the bus to onEvent,
 * which shows the result or an error. attachView must come before loadBroadcast, because view is
 * used without a null check. detachView clears view and unregisters, so later events no longer
 * reach this presenter.
 */
package com.allador.android.mvp.broadcast;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.broadcast.GetBroadcastEvent;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.squareup.otto.Subscribe;

/**
 * Loads one broadcast through AlladorCommonProvider and shows the GetBroadcastEvent outcome.
 */
public class BroadcastPresenterImpl implements BroadcastPresenter {

    private BroadcastView view;
    private final AlladorBus bus;
    private final AlladorCommonProvider commonProvider;

    public BroadcastPresenterImpl(AlladorBus bus, AlladorCommonProvider commonProvider) {
        this.bus = bus;
        this.commonProvider = commonProvider;
    }

    @Override
    public void attachView(BroadcastView view) {
        // The view is set before registering, because the handler calls it.
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
        bus.unregister(this);
    }

    @Override
    public void loadBroadcast(long broadcastId) {
        view.showLoading();
        commonProvider.getBroadcast(broadcastId, new GetBroadcastEvent());
    }

    @Subscribe
    public void onEvent(GetBroadcastEvent event) {
        // Any other state leaves the view as it is, so the loading state stays up.
        switch (event.getState()) {
            case SUCCESS:
                view.showBroadcast(event.getResult());
                break;
            case FAILURE:
                view.showError();
                break;
            default:
                break;
        }
    }
}
