/*
 * Drives the home screen's feed tab against the test server. Each test records events through
 * server calls made as this device or as a second device, shifting the server clock to spread them
 * over days. It then launches the launcher and reads the list row by row, flattening each row to
 * its shown texts joined by " | ". Taps are checked through the intent each click starts, reduced
 * to the screen's class name and the title, name, query or number it carries. The server is reset
 * before each test, and the names and ids the expectations use are read from it afterwards.
 */
package com.allador.android.feed;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Profile;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.feed.activities.ActivitiesFragment;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.ParcelWrapper;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's activity feed tab. */
@RunWith(AppTestRunner.class)
public class ActivityFeedTest {

    /**
     * Device key for the second user; server calls made under this key act as that user.
     */
    private static final String ANNA = "anna-device";

    /**
     * This device's id as kept in shared preferences, used to make server calls as the user the
     * feed belongs to.
     */
    private String me;
    /**
     * The second user's name as the app renders it, read once per test from the freshly reset
     * server.
     */
    private String anna;

    @Before
    public void setUp() {
        // Runs first so that the profile names and ids read next come from the fresh server state.
        App.server().reset();
        me = SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
        anna = displayName(ANNA);
    }

    @Test
    public void feedShowsWhatHappenedByDateAndPullToRefreshReloads() throws Exception {
        // The saved search makes the later bicycle sale produce a saved-search entry.
        App.server().call(me, "POST", "savedSearch", "{\"searchQuery\":\"bicycle\"}");
        long lamp = sale(me, "Old lamp", null);
        // The follow is stamped one day back, so it falls under "Yesterday"; the clock is moved
        // forward again before the remaining calls, which land under "Today".
        App.server().shiftClockDays(-1);
        App.server().call(ANNA, "POST", "profile/" + myId() + "/follow", null);
        App.server().shiftClockDays(1);
        App.server().call(ANNA, "POST", "message", "{\"saleId\":" + lamp + ",\"message\":\"Still there?\"}");
        sale(ANNA, "Red bicycle", App.uploadPhoto(ANNA));

        BrowseSalesActivity home = App.launch();
        RecyclerView feed = openFeed(home);
        // Five rows are two date headers and three events; within a day the newest comes first, so
        // the bicycle sale, posted last, sits above the message.
        Waits.until(() -> feed.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Today",
                "New result for your saved search | \"bicycle\" | EUR 150 | Red bicycle",
                anna + " | sent you a message",
                "Yesterday",
                "Follow | " + anna + " | started following you"), rows(feed));
        // Row 1 is the saved-search entry; its picture comes from the uploaded photo and loads
        // asynchronously, hence the wait.
        ImageView photo = (ImageView) row(feed, 1).findViewById(R.id.feed_item_image);
        Waits.until(() -> photo.getDrawable() != null);

        // Two views of the same sale by the same viewer are expected to merge into one entry that
        // counts them.
        App.server().call(ANNA, "POST", "sale/" + lamp + "/view", null);
        App.server().call(ANNA, "POST", "sale/" + lamp + "/view", null);
        pull(home);
        // The refresh adds that single entry, so 5 + 1 = 6 rows, and as the newest event it sits
        // right under "Today".
        Waits.until(() -> feed.getAdapter().getItemCount() == 6);
        assertEquals("2 new views on your sale | EUR 150 | Old lamp", texts(row(feed, 1)));
    }

    @Test
    public void emptyFeedShowsItsMessageAndAFailedLoadItsErrorUntilPulledAgain() {
        // Nothing was posted, so the first load is empty.
        BrowseSalesActivity home = App.launch();
        RecyclerView feed = openFeed(home);
        View tab = feedFragment(home).getView();
        TextView empty = (TextView) tab.findViewById(R.id.no_content_message);
        Waits.until(empty::isShown);
        assertEquals(home.getString(R.string.no_sales_found), empty.getText().toString());

        // Makes the server fail, so the refresh below meets an error.
        App.server().setFailing(true);
        pull(home);
        TextView error = (TextView) tab.findViewById(R.id.network_error_message);
        Waits.until(error::isShown);
        assertEquals(home.getString(R.string.messages_network_error), error.getText().toString());
        // pull() turned the spinner on, so this checks that a failed load turns it off again.
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.swipe_refresh_layout)).isRefreshing());

        App.server().setFailing(false);
        // One follow gives two rows, "Today" and the follow entry; this refresh must also hide the
        // error and keep the empty message hidden.
        App.server().call(ANNA, "POST", "profile/" + myId() + "/follow", null);
        pull(home);
        Waits.until(() -> feed.isShown() && feed.getAdapter().getItemCount() == 2);
        assertFalse(error.isShown() || empty.isShown());
    }

    @Test
    public void everyKindOfEntryOpensItsScreen() throws Exception {
        App.server().call(me, "POST", "savedSearch", "{\"searchQuery\":\"bicycle\"}");
        // Sales expire after three days for now; the limit is lowered to two before today's sales.
        App.server().setSaleExpiryDays(3);
        // Events span three days: Radio two days ago; Clock, the second user's two sales, the
        // saves, the follow and the Red bicycle yesterday; everything from the lamp onward today.
        App.server().shiftClockDays(-2);
        sale(me, "Radio", null);
        App.server().shiftClockDays(1);
        sale(me, "Clock", null);
        long vase = sale(ANNA, "Blue vase", null);
        long jug = sale(ANNA, "Green jug", null);
        App.server().call(me, "POST", "sale/" + vase + "/save", null);
        App.server().call(me, "POST", "sale/" + jug + "/save", null);
        // Follows the second user by the numeric id from their profile, so that user's new sales
        // appear as "published" entries.
        App.server().call(me, "POST", "profile/" + json(App.server().call(ANNA, "GET", "profile", null)).get("id") + "/follow", null);
        sale(ANNA, "Red bicycle", null);
        App.server().shiftClockDays(1);
        App.server().setSaleExpiryDays(2);
        long lamp = sale(me, "Old lamp", null);
        App.server().call(ANNA, "POST", "profile/" + myId() + "/follow", null);
        // The thread id from the message answer is what tapping the message entry must carry.
        long thread = json(App.server().call(ANNA, "POST", "message", "{\"saleId\":" + lamp + ",\"message\":\"Hi\"}")).get("threadId").getAsLong();
        App.server().call(ANNA, "POST", "sale/" + lamp + "/view", null);
        // This device saved both sales above; the feed is expected to report one as sold and the
        // other as deleted.
        App.server().call(ANNA, "POST", "sale/" + vase + "/sold", null);
        App.server().call(ANNA, "DELETE", "sale/" + jug, null);
        // Two photo sales matching "bicycle" are expected as one grouped search row ("2 new hits")
        // and one grouped row for the followed seller, whose only text is the seller's name.
        sale(ANNA, "Blue bicycle", App.uploadPhoto(ANNA));
        sale(ANNA, "Green bicycle", App.uploadPhoto(ANNA));

        BrowseSalesActivity home = App.launch();
        RecyclerView feed = openFeed(home);
        // Thirteen rows: ten in the "Today" block including its header, and three in the
        // "Yesterday" block.
        Waits.until(() -> feed.getAdapter().getItemCount() == 13);
        String[][] taps = {
                {"Today", null},
                {"Your search \"bicycle\" has 2 new hits | MORE", "SavedSearchDetailsActivity bicycle"},
                {anna, "ProfileActivity " + anna},
                {"The sale by " + anna + " was deleted | EUR 150 | Green jug", "SaleDetailsActivity Green jug"},
                {"The sale by " + anna + " was sold | EUR 150 | Blue vase", "SaleDetailsActivity Blue vase"},
                {"1 new views on your sale | EUR 150 | Old lamp", "MySaleDetailsActivity Old lamp"},
                {anna + " | sent you a message", "MessageThreadActivity " + thread},
                {"Following | " + anna + " | started following you", "ProfileActivity " + anna},
                {"The sale by " + myName() + " expires soon | EUR 150 | Clock", "MySaleDetailsActivity Clock"},
                {"The sale by " + myName() + " has expired | EUR 150 | Radio", "MySaleDetailsActivity Radio"},
                {"Yesterday", null},
                {"New result for your saved search | \"bicycle\" | EUR 150 | Red bicycle", "SavedSearchDetailsActivity bicycle"},
                {anna + " published a new sale | EUR 150 | Red bicycle", "ProfileActivity " + anna}};
        // Header rows start no screen, so tap() returns null for them; passing the row text as the
        // assertion message names the row that failed.
        for (int i = 0; i < taps.length; i++) {
            assertEquals(taps[i][0], texts(row(feed, i)));
            assertEquals(taps[i][0], taps[i][1], tap(home, row(feed, i)));
        }
        // Parts of a grouped row open different screens: the search row's second image opens Blue
        // bicycle and its overflow opens the search, while the seller row's first image opens
        // Green bicycle.
        View searchHits = row(feed, 1);
        assertEquals("SaleDetailsActivity Blue bicycle", tap(home, searchHits.findViewById(R.id.feed_image_2)));
        assertEquals("SavedSearchDetailsActivity bicycle", tap(home, searchHits.findViewById(R.id.feed_overflow)));
        assertEquals("SaleDetailsActivity Green bicycle", tap(home, row(feed, 2).findViewById(R.id.feed_image_1)));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the view and names the screen it opened and what that screen is about. */
    private static String tap(BrowseSalesActivity home, View view) {
        // Empties the queue of screens started earlier, so the intent read after the click is the
        // one the click started; the body is empty because the condition itself pops each intent.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what was opened before
        }
        view.performClick();
        // Null when the click started nothing, as for a date header.
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // When several extras match, the last one read wins; an intent with none of these types
        // leaves "" and a result ending in a space.
        String about = "";
        for (String key : intent.getExtras().keySet()) {
            Object extra = intent.getExtras().get(key);
            // Extras wrapped by Parceler are unwrapped so the entity inside can be matched by
            // type.
            extra = extra instanceof ParcelWrapper ? ((ParcelWrapper<?>) extra).getParcel() : extra;
            if (extra instanceof Instance) {
                about = ((Instance) extra).getTitle();
            } else if (extra instanceof Profile) {
                about = ((Profile) extra).getDisplayName();
            } else if (extra instanceof SavedSearch) {
                about = ((SavedSearch) extra).getSearchQuery();
            } else if (extra instanceof Long) {
                // A numeric extra such as the thread id appears as its digits.
                about = extra.toString();
            }
        }
        // The greedy pattern strips everything up to the last dot, so
        // "com.allador.android.mvp.profile.ProfileActivity" becomes "ProfileActivity".
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + about;
    }

    /** What the SwipeRefreshLayout does when the user drags the list down. */
    private static void pull(BrowseSalesActivity home) {
        ((SwipeRefreshLayout) feedFragment(home).getView().findViewById(R.id.swipe_refresh_layout)).setRefreshing(true);
        // Turning the spinner on does not itself run a reload, so the fragment's refresh method is
        // called directly.
        feedFragment(home).onRefresh();
    }

    private static RecyclerView openFeed(BrowseSalesActivity home) {
        // The tab strip is the TabLayout's first child and the feed is its first tab; clicking
        // that tab selects the feed before its list is looked up.
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        return (RecyclerView) feedFragment(home).getView().findViewById(R.id.recycler_view);
    }

    private static ActivitiesFragment feedFragment(BrowseSalesActivity home) {
        // Returns the first ActivitiesFragment the fragment manager lists; the AssertionError
        // keeps a missing tab from surfacing later as a null pointer.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivitiesFragment) {
                return (ActivitiesFragment) f;
            }
        }
        throw new AssertionError("no feed tab");
    }

    /** Each row of the list, scrolled into view: its visible texts joined by " | ". */
    private static List<String> rows(RecyclerView feed) {
        List<String> rows = new ArrayList<>();
        // Counts the adapter's items rather than the laid-out children, so rows off screen are
        // included, and row() scrolls to each one.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(feed, i)));
        }
        return rows;
    }

    private static View row(RecyclerView feed, int position) {
        // A RecyclerView holds views only for rows near the visible area, so the row is scrolled
        // to and its view holder awaited.
        feed.scrollToPosition(position);
        Waits.until(() -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String texts(View view) {
        // Hidden views count as empty, so a row's gone or invisible parts never enter the joined
        // string.
        if (!view.isShown()) {
            return "";
        }
        // A TextView is a leaf even when empty; an empty result is dropped by the parent's loop
        // below.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // Non-text leaves such as images give an empty join and vanish from their parent's list,
        // so a row holding only "Today" yields "Today".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    texts.add(t);
                }
            }
        }
        return String.join(" | ", texts);
    }

    /** The name the app shows for a profile that has not signed in. */
    private static String displayName(String device) {
        // The shown name is the "seller" string, " #" and the profile's visibleId field, not the
        // numeric id used in follow paths.
        return RuntimeEnvironment.getApplication().getString(R.string.seller) + " #"
                + json(App.server().call(device, "GET", "profile", null)).get("visibleId").getAsString();
    }

    private String myName() {
        return displayName(me);
    }

    private long myId() {
        // The numeric id used in "profile/<id>/follow" paths.
        return json(App.server().call(me, "GET", "profile", null)).get("id").getAsLong();
    }

    private static JsonObject json(String text) {
        // The answer must be a JSON object; any other JSON fails in getAsJsonObject.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static long sale(String device, String title, Long imageId) {
        JsonObject sale = new JsonObject();
        sale.addProperty("title", title);
        // 150000000 micros is 150 whole units, which the rows show as "EUR 150".
        sale.addProperty("priceMicros", 150000000L);
        sale.addProperty("currency", "EUR");
        if (imageId != null) {
            sale.addProperty("imageId", imageId);
        }
        // Returns the server's id for the new sale, used in the view, save, sold and delete paths.
        return json(App.server().call(device, "POST", "sale", sale.toString())).get("id").getAsLong();
    }
}
