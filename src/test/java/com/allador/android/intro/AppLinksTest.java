package com.allador.android.intro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The allador:// links (and Yozio's links to them) open their screens from the launcher. */
@RunWith(AppTestRunner.class)
public class AppLinksTest {

    /**
     * Device key for the other user, who owns the sale and profile named in the links.
     */
    private static final String SELLER = "links-seller";

    @Before
    public void setUp() {
        App.server().reset();
    }

    @Test
    public void eachLinkOpensItsScreen() {
        // This first launch supplies the device id and the context the expected intents are built
        // with.
        Activity context = App.launch();
        String me = SharedPreferencesHandler.getDeviceId(context);
        long sellerId = call(SELLER, "GET", "profile", null).get("id").getAsLong();
        long myId = call(me, "GET", "profile", null).get("id").getAsLong();
        long saleId = call(SELLER, "POST", "sale", "{\"title\":\"Lamp\",\"location\":{\"lat\":52.37,\"lng\":4.89,\"approximate\":true}}").get("id").getAsLong();
        long threadId = call(me, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Still there?\"}").get("threadId").getAsLong();
        long searchId = call(me, "POST", "savedSearch", "{\"searchQuery\":\"lamp\"}").get("id").getAsLong();

        opens("allador://instance/" + saleId, SaleDetailsActivity.initFromInstanceId(context, saleId));
        opens("allador://thread/" + threadId, MessageThreadActivity.initFromThreadId(context, threadId));
        opens("allador://search/" + searchId, SavedSearchDetailsActivity.init(context, searchId));
        opens("allador://owner/" + sellerId, ProfileActivity.init(context, sellerId, false));
        // The myprofile and owner links differ only in the flag passed to ProfileActivity.init.
        opens("allador://myprofile/" + myId, ProfileActivity.init(context, myId, true));
        // The app link is percent-encoded into the query parameter and must open the same thread
        // as the direct link.
        opens("https://deeplink.yozio.com/x?yozio_android_deeplink_url=" + Uri.encode("allador://thread/" + threadId),
                MessageThreadActivity.initFromThreadId(context, threadId));

        BrowseSalesActivity home = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("allador://home")));
        // The home link starts nothing and leaves the launcher open.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    /** The launcher, opened by the link, starts the screen as the app's own intent for it does. */
    private static void opens(String link, Intent expected) {
        // Clears screens started by earlier launches, the intro among them, so the next intent
        // read is the link's.
        drain();
        BrowseSalesActivity home = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(link, expected.getComponent(), started.getComponent());
        // Only the expected intent's extras are compared; extra keys present only in the started
        // intent go unchecked.
        for (String key : expected.getExtras().keySet()) {
            assertEquals(link + " " + key, expected.getExtras().get(key), started.getExtras().get(key));
        }
        // setup() runs create, start and resume, so a screen that rejects its intent is already
        // finishing by this point.
        Activity screen = Robolectric.buildActivity(activityClass(started), started).setup().get();
        assertFalse(link, screen.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the started class by name; a missing class fails the test as an
            // AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the screens started so far (the first launch's intro among them). */
    private static void drain() {
        // The loop body is empty because the condition itself pops each queued intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static JsonObject call(String device, String method, String path, String json) {
        return new JsonParser().parse(App.server().call(device, method, path, json)).getAsJsonObject();
    }
}
