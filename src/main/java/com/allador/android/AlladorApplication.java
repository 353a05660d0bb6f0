/*
 * Sets up the process at startup, then listens on the event bus for results that affect the whole
 * app. onCreate stores the context statically, starts crash reporting with a user name, builds the
 * main component, injects this object through a login component built on it, and registers for
 * events only after that. The static getters give the component, login handler and context to code
 * that has no injection path; each returns null until onCreate has reached the step that sets it.
 * Successful login, logout and account-connect events all end in the same updateLogin call on the
 * login manager.
 */
package com.allador.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.allador.android.dagger.MainComponent;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.login.ConnectFacebookEvent;
import com.allador.android.data.events.login.ConnectInstagramEvent;
import com.allador.android.data.events.login.LoginEvent;
import com.allador.android.data.events.login.LogoutEvent;
import com.allador.android.data.events.messages.GetMessageEvent;
import com.allador.android.data.events.profiles.MyUserProfileEvent;
import com.allador.android.data.login.DaggerLoginComponent;
import com.allador.android.data.login.LoginHandler;
import com.allador.android.data.login.LoginModule;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.entities.Message;
import com.allador.android.mvp.message.event.NewMessageFromPushEvent;
import com.allador.android.push.NotificationMessageHandler;
import com.allador.android.util.Log;
import com.allador.android.util.StringUtil;
import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public class AlladorApplication extends FlavorApplication {
    private static final String TAG = "AlladorApplication";

    /**
     * Set once in onCreate by AppComponentFactory.create; getMaincomponent returns null before
     * that point.
     */
    private static MainComponent mainComponent;
    /**
     * Holds the Application object itself, so it stays valid for the life of the process; it is
     * assigned at the start of onCreate.
     */
    private static Context mContext;

    @Inject
    AlladorBus bus;

    /**
     * Static, so the injector writes it on the class rather than the instance, and getLoginHandler
     * can return it without an instance.
     */
    @Inject
    static LoginHandler loginHandler;

    @Inject
    AlladorLoginManager alladorLoginManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // Fabric must be started with the Crashlytics kit before Crashlytics.setUserName is called
        // below.
        Fabric.with(this, new Crashlytics());
        //If a user is logged in start using his name, otherwise register as a first time login
        String username = SharedPreferencesHandler.getProfileName(this);
        // When no profile name is stored, crash reports are tagged with the placeholder
        // FIRST_LOGIN instead of a user name.
        if (StringUtil.isEmpty(username)) {
            username = "FIRST_LOGIN";
        }
        Crashlytics.setUserName(username);

        // Must run before the login component is built, because that builder reads the component
        // back through getMaincomponent().
        mainComponent = AppComponentFactory.create(this);

        DaggerLoginComponent.builder()
                .mainComponent(getMaincomponent())
                .loginModule(new LoginModule())
                .build().inject(this);

        // Registered last, once injection has filled bus and alladorLoginManager, which the
        // handlers below use.
        bus.register(this);
    }

    public static MainComponent getMaincomponent() {
        return mainComponent;
    }

    public static LoginHandler getLoginHandler() {
        return loginHandler;
    }

    public static Context getContext() {
        return mContext;
    }

    @Subscribe
    public void onEvent(GetMessageEvent event) {
        // Only SUCCESS is acted on: the message is re-posted as a NewMessageFromPushEvent and also
        // shown as a system notification; every other state is ignored.
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Received message from gcm");
                Message message = event.getResult();
                bus.post(new NewMessageFromPushEvent(event.getResult()));
                NotificationMessageHandler.showMessageNotification(getContext(), message);
                break;
            default:
                break;

        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            Log.d(TAG, "Received loginEvent: " + event);
            // Turns off the handler's logging-in state before the manager records the new login
            // result.
            getLoginHandler().disableLoggingIn();
            alladorLoginManager.updateLogin(event.getResult());
        }
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            Log.d(TAG, "Received logoutEvent: " + event);
            alladorLoginManager.updateLogin(event.getResult());
        }
    }

    @Subscribe
    public void onEvent(ConnectFacebookEvent event) {
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            Log.d(TAG, "Received connect facebook event: " + event);
            alladorLoginManager.updateLogin(event.getResult());
        }
    }

    @Subscribe
    public void onEvent(ConnectInstagramEvent event) {
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            Log.d(TAG, "Received connect instagram event: " + event);
            alladorLoginManager.updateLogin(event.getResult());
        }
    }

    @Subscribe
    public void onEvent(MyUserProfileEvent event) {
        // Only a successful profile fetch updates the manager's stored profile; other states do
        // nothing.
        switch (event.getState()) {
            case SUCCESS:
                alladorLoginManager.updateProfile(event.getResult());
                break;
            default:
                break;
        }
    }
}
