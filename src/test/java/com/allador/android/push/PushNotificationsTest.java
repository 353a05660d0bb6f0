/*
 * Checks the push path from GCM registration to the screen that a tapped notification opens. push
 * imitates delivery: it sends the receive broadcast, idles the main looper, and runs
 * GcmIntentService by hand on the service intent that was queued. notification waits for the
 * posted notification by id, and tap fires its content intent and returns the intent of the screen
 * to open. Each test then builds that screen and waits for backend data to show. setUp resets the
 * shared backend, so ids start fresh.
 */
package com.allador.android.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.broadcast.BroadcastActivity;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.stubs.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications of each type, from the GCM registration on, and a broadcast. */
@RunWith(AppTestRunner.class)
public class PushNotificationsTest {

    /**
     * Second device that sends the message, posts the matching sale and follows this device.
     */
    private static final String OTHER = "other-device";

    /**
     * Backend from App.server(), reset before each test.
     */
    private BackendServer server;
    private Application app;
    private String me;

    @Before
    public void setUp() {
        server = App.server();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // This device's id, used as the caller of the server calls made for this user.
        me = SharedPreferencesHandler.getDeviceId(app);
    }

    @Test
    public void loginSendsTheGcmTokenAndAMessagePushOpensItsThread() {
        BrowseSalesActivity home = App.launch();
        String token = SharedPreferencesHandler.getRegistrationId(home);
        // Launch stored a registration id with this prefix, and the server holds the same token
        // for this device, which shows that login sent it.
        assertTrue(token.startsWith("standin-gcm-"));
        assertEquals(token, server.pushToken(me));

        long saleId = json(server.call(me, "POST", "sale", "{\"title\":\"Red bike\"}")).get("id").getAsLong();
        JsonObject asked = json(server.call(OTHER, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Still for sale?\"}"));
        // The message push carries only the message id, yet the notification below shows the
        // sender and the text, which come from the backend.
        push("type", "message", "messageId", asked.get("id").getAsString());
        // Message notifications are expected under id 1347.
        Notification n = notification(1347);
        assertEquals(asked.get("senderName").getAsString(), title(n));
        assertEquals("Still for sale?", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Message notifications carry a sound.
        assertNotNull(n.sound);

        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class, tap(n)).setup().get();
        RecyclerView bubbles = (RecyclerView) thread.findViewById(R.id.recycler_view);
        // One bubble holding the pushed text shows that the thread for this message opened.
        Waits.until(() -> bubbles.getChildCount() == 1
                && "Still for sale?".equals(text(bubbles.getChildAt(0), R.id.message_text)));
    }

    @Test
    public void saleAndFollowPushesShowTheirItemAndOpenIt() throws Exception {
        BrowseSalesActivity home = App.launch();
        long myProfile = json(server.call(me, "GET", "profile", null)).get("id").getAsLong();
        // Own sale with an uploaded photo, used later by the expired push.
        long mine = json(server.call(me, "POST", "sale", "{\"title\":\"Old lamp\",\"imageId\":" + App.uploadPhoto(me) + "}")).get("id").getAsLong();
        long searchId = json(server.call(me, "POST", "savedSearch", "{\"searchQuery\":\"bike\"}")).get("id").getAsLong();
        // OTHER's sale contains "bike" and is the hit that the saved-search push names.
        long hit = json(server.call(OTHER, "POST", "sale", "{\"title\":\"Red bike\",\"description\":\"bike\"}")).get("id").getAsLong();
        // OTHER follows this profile, so the follow push has a real follower to name.
        server.call(OTHER, "POST", "profile/" + myProfile + "/follow", null);
        JsonObject follower = json(server.call(OTHER, "GET", "profile", null));

        // The saved-search title appends the query and an exclamation mark: the query "bike" gives
        // the title string, a space, then "bike!".
        push("type", "savedsearch", "savedSearchId", String.valueOf(searchId), "instanceId", String.valueOf(hit), "query", "bike");
        Notification n = notification(1346);
        assertEquals(home.getString(R.string.notification_savedsearch_title) + " bike!", title(n));
        assertEquals("Red bike", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = tap(n);
        // A saved-search tap opens the search details screen rather than the sale itself.
        assertEquals(SavedSearchDetailsActivity.class.getName(), open.getComponent().getClassName());
        SavedSearchDetailsActivity search = Robolectric.buildActivity(SavedSearchDetailsActivity.class, open).setup().get();
        Waits.until(() -> findText(search.findViewById(R.id.recycler_view), "Red bike"));
        // Clears notifications so the next wait for id 1346, which these three pushes share, sees
        // only the new one.
        app.getSystemService(NotificationManager.class).cancelAll();

        server.setSaleExpiryDays(0);
        push("type", "expired", "instanceId", String.valueOf(mine));
        n = notification(1346);
        assertEquals(home.getString(R.string.notification_expiredsale_title), title(n));
        MySaleDetailsActivity sale = Robolectric.buildActivity(MySaleDetailsActivity.class, tap(n)).setup().get();
        Waits.until(() -> findText(sale.getWindow().getDecorView(), "Old lamp"));
        app.getSystemService(NotificationManager.class).cancelAll();

        // the follow handler reads an instanceId too: the follower's sale
        push("type", "follow", "profileId", follower.get("id").getAsString(), "instanceId", String.valueOf(hit));
        n = notification(1346);
        assertEquals(home.getString(R.string.notification_follow_title), title(n));
        // The follower's name is the seller label plus visibleId, as on profile screens.
        String name = home.getString(R.string.seller) + " #" + follower.get("visibleId").getAsLong();
        assertEquals(name + " " + home.getString(R.string.notification_follow_message),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, tap(n)).setup().get();
        // The profile that opens shows the follower's name somewhere in its window.
        Waits.until(() -> findText(profile.getWindow().getDecorView(), name));
    }

    @Test
    public void broadcastPushOpensTheBroadcastLoadedFromTheBackend() {
        BrowseSalesActivity home = App.launch();
        // The broadcast must exist on the server, because the opened screen shows a title that the
        // push does not carry.
        long id = server.addBroadcast("Summer market", "Join us on Saturday");
        push("type", "broadcast", "broadcastId", String.valueOf(id), "message", "Join us on Saturday");
        Notification n = notification(1348);
        assertEquals(home.getString(R.string.broadcast_title), title(n));
        assertEquals("Join us on Saturday", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        BroadcastActivity broadcast = Robolectric.buildActivity(BroadcastActivity.class, tap(n)).setup().get();
        // broadcast_content becomes visible once the broadcast has loaded.
        Waits.until(() -> broadcast.findViewById(R.id.broadcast_content).getVisibility() == View.VISIBLE);
        assertEquals("Summer market", text(broadcast.getWindow().getDecorView(), R.id.broadcast_title));
        assertEquals("Join us on Saturday", text(broadcast.getWindow().getDecorView(), R.id.broadcast_message));
    }

    // ---------------------------------------------------------------- helpers

    /** Delivers a push as GCM does: the broadcast to the app's receiver, which starts its service. */
    private void push(String... keysAndValues) {
        // Drains services started earlier, so the one read after the broadcast is the service this
        // push started.
        while (shadowOf(app).getNextStartedService() != null) {
            // services started before
        }
        // GCM's receive action, with the app's package as category, carrying the push data as
        // string extras.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
        // Arguments come in key, value pairs.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        app.sendOrderedBroadcast(intent, null);
        // Runs the ordered broadcast's receiver, which queues the service start.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records service starts without running them, so the service is created here
        // and given the queued intent with startId 1.
        Robolectric.buildService(GcmIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the manager holds a notification under that id, because the service may
        // finish after push returns.
        Waits.until(() -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    /** Taps the notification: its pending intent starts the back stack; returns the screen on top (started last). */
    private Intent tap(Notification n) {
        try {
            // send() can throw PendingIntent.CanceledException, which is rethrown as a test
            // failure.
            n.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The first intent the queue yields is returned; the rest are drained so later calls start
        // from an empty queue.
        Intent top = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens below it in the back stack, and earlier ones
        }
        return top;
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether a TextView under the view shows exactly this text. */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses a server reply that must be a JSON object.
     */
    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }
}
