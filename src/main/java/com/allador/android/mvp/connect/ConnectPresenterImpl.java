/*
 * Runs the connect step of the screen. connectFacebook or connectInstagram shows the spinner and
 * passes the token, plus a new event tagged with the device id, to LoginProvider. The result comes
 * back over the bus to the matching onEvent, which records a success in the preferences and then
 * tells the view. attachView must precede the connect calls, because view is used without a null
 * check, and detachView stops further events.
 */
package com.allador.android.mvp.connect;

import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.login.ConnectFacebookEvent;
import com.allador.android.data.events.login.ConnectInstagramEvent;
import com.allador.android.data.events.login.ConnectEvent;
import com.allador.android.data.providers.LoginProvider;
import com.squareup.otto.Subscribe;

/**
 * Sends the network's access token to the server (POST connect) through LoginProvider. A connected
 * network is noted in SharedPreferencesHandler (edit profile shows it switched on); the connected
 * profile itself is stored by the application's handler of the same events.
 */
public class ConnectPresenterImpl implements ConnectPresenter {

    private ConnectView view;
    private final AlladorBus bus;
    private final LoginProvider loginProvider;

    public ConnectPresenterImpl(AlladorBus bus, LoginProvider loginProvider) {
        this.bus = bus;
        this.loginProvider = loginProvider;
    }

    @Override
    public void attachView(ConnectView view) {
        // The view is set before registering, because the handlers call it.
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
        bus.unregister(this);
    }

    @Override
    public void connectFacebook(String facebookAccessToken) {
        view.showConnecting();
        // The event carries the device id from the preferences as its account id, read again on
        // every call.
        loginProvider.connectFacebook(facebookAccessToken, new ConnectFacebookEvent(getAccountId()));
    }

    @Override
    public void connectInstagram(String instagramAccessToken) {
        view.showConnecting();
        loginProvider.connectInstagram(instagramAccessToken, new ConnectInstagramEvent(getAccountId()));
    }

    @Subscribe
    public void onEvent(ConnectFacebookEvent event) {
        // The flag is written before the view is told, so edit profile already sees it switched on
        // when the screen closes with its refresh result.
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            SharedPreferencesHandler.setFacebookConnected(AlladorApplication.getContext(), true);
        }
        handleConnectEvent(event);
    }

    @Subscribe
    public void onEvent(ConnectInstagramEvent event) {
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            SharedPreferencesHandler.setInstagramConnected(AlladorApplication.getContext(), true);
        }
        handleConnectEvent(event);
    }

    /**
     * Shared by both networks: SUCCESS closes with a refresh result, FAILURE with a toast, and any
     * other state changes nothing.
     */
    private void handleConnectEvent(ConnectEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                view.connectSuccess();
                break;
            case FAILURE:
                view.connectFailure();
                break;
            default:
                break;
        }
    }

    private String getAccountId() {
        return SharedPreferencesHandler.getDeviceId(AlladorApplication.getContext());
    }
}
