package com.allador.android.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.stubs.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;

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

    /**
     * Another device uploads a photo to the stand-in, as its new-sale screen does: the upload
     * URL the stand-in gives, then the JPEG posted to it. Returns the image id.
     */
    public static long uploadPhoto(String deviceId) throws Exception {
        JsonObject upload = new JsonParser().parse(server().call(deviceId, "POST", "upload", null)).getAsJsonObject();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HttpURLConnection c = (HttpURLConnection) new URL(upload.get("uploadUrl").getAsString()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/jpeg");
        try (OutputStream out = c.getOutputStream()) {
            out.write(jpeg.toByteArray());
        }
        assertEquals(200, c.getResponseCode());
        return upload.get("imageId").getAsLong();
    }

    /** Any screen, after the launcher has logged in, as when the user reaches it in the app. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        launch();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
