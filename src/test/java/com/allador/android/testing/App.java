package com.allador.android.testing;

import android.app.Activity;
import android.content.Intent;

import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.stubs.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens the way the phone does, against the backend stand-in, and waits for the
 * automatic login.
 */
public final class App {

    private App() {
    }

    public static BackendServer server() {
        return BackendServer.start();
    }

    /** The launcher, started from its launcher intent, after the automatic login. */
    public static BrowseSalesActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static BrowseSalesActivity launch(Intent intent) {
        intent.setClassName(RuntimeEnvironment.getApplication(), BrowseSalesActivity.class.getName());
        BrowseSalesActivity activity = Robolectric.buildActivity(BrowseSalesActivity.class, intent).setup().get();
        Waits.until(() -> AlladorApplication.getMaincomponent().loginManager().getProfile() != null);
        return activity;
    }

    /** Any screen, after the launcher has logged in, as when the user reaches it in the app. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        launch();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
