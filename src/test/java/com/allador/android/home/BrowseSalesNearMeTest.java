/*
 * Checks the home screen's latest and recommended grids against sales that another device posts at
 * fixed offsets from a simulated position. launchAtHome grants location, waits for the first
 * loads, feeds a location fix until the app stores it, and refreshes both tabs so later loads use
 * that point. The grids are read only through the cards currently laid out, and every read also
 * asserts that no title is shown twice. The server is reset before and after each test.
 */
package com.allador.android.home;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.core.EasyRefreshLceView;
import com.allador.android.mvp.home.latest.LatestSalesFragment;
import com.allador.android.mvp.home.recommended.RecommendedFragment;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.android.ui.filter.FilterBottomSheetFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's latest and recommended grids of sales near me, and the distance filter. */
@RunWith(AppTestRunner.class)
public class BrowseSalesNearMeTest {

    /**
     * Device key under which all test sales are posted, so none of them belong to the device
     * running the app.
     */
    private static final String SELLER = "seller-device";
    /**
     * The simulated position; the test sales are placed at small offsets from it.
     */
    private static final double LAT = 59.9139;
    private static final double LNG = 10.7522;

    @Before
    public void setUp() {
        App.server().reset();
    }

    @After
    public void tearDown() {
        App.server().reset();
    }

    @Test
    public void latestShowsNearSalesAsCardsAndPullToRefreshReloads() throws Exception {
        // 0.018 degrees of latitude is about 0.018 × 111 km ≈ 2.0 km, and 0.27 degrees about 30
        // km; the expected labels show the near distance with one decimal and the far one without.
        postSale("Red bicycle", 150, "EUR", LAT + 0.018, LNG, App.uploadPhoto(SELLER));   // about 2 km away
        postSale("Old lamp", 20, "NOK", LAT + 0.27, LNG, null);                 // about 30 km away

        BrowseSalesActivity home = launchAtHome();
        RecyclerView grid = grid(home, LatestSalesFragment.class);
        Waits.until(() -> titles(grid).size() == 2 && "2.0 km".equals(distance(grid, "Red bicycle")));

        View card = card(grid, "Red bicycle");
        assertEquals("150", text(card, R.id.list_item_price));
        assertEquals("EUR", text(card, R.id.list_item_currency));
        assertEquals("30 km", distance(grid, "Old lamp"));
        // The photo loads asynchronously, so the wait polls until the image view has a drawable.
        ImageView image = (ImageView) card.findViewById(R.id.sale_details_image);
        Waits.until(() -> image.getDrawable() != null);

        // An offset of 0.01 degrees of longitude keeps this sale near; a refresh without
        // relaunching must add it as a third card.
        postSale("Green sofa", 300, "EUR", LAT, LNG + 0.01, null);
        pullToRefresh(home, LatestSalesFragment.class);
        Waits.until(() -> titles(grid).contains("Green sofa") && titles(grid).size() == 3);
    }

    @Test
    public void recommendedShowsItsList() throws Exception {
        postSale("Red bicycle", 150, "EUR", LAT + 0.018, LNG, null);
        postSale("Old lamp", 20, "NOK", LAT + 0.27, LNG, null);

        BrowseSalesActivity home = launchAtHome();
        RecyclerView grid = grid(home, RecommendedFragment.class);

        Waits.until(() -> titles(grid).size() == 2 && "30 km".equals(distance(grid, "Old lamp")));
        assertEquals("2.0 km", distance(grid, "Red bicycle"));
    }

    @Test
    public void distanceFilterHidesFartherSalesInBothTabsAndResetBringsThemBack() throws Exception {
        postSale("Red bicycle", 150, "EUR", LAT + 0.018, LNG, null);
        postSale("Old lamp", 20, "NOK", LAT + 0.27, LNG, null);
        BrowseSalesActivity home = launchAtHome();
        RecyclerView latest = grid(home, LatestSalesFragment.class);
        RecyclerView recommended = grid(home, RecommendedFragment.class);
        Waits.until(() -> titles(latest).size() == 2 && titles(recommended).size() == 2);

        View sheet = openFilter(home);
        ((SeekBar) sheet.findViewById(R.id.distance_dialog_seekbar)).setProgress(2);
        assertEquals("10 km", text(sheet, R.id.distance_dialog_value));
        sheet.findViewById(R.id.filter_apply).performClick();

        Waits.until(() -> titles(latest).equals(list("Red bicycle")) && titles(recommended).equals(list("Red bicycle")));
        // The applied limit is kept in shared preferences as 10000 for the 10 km shown.
        assertEquals(10000, SharedPreferencesHandler.getBrowseFilterDistance(RuntimeEnvironment.getApplication()));

        sheet = openFilter(home);
        sheet.findViewById(R.id.filter_reset).performClick();
        // Gives the reset a moment to update the sheet before its label is read.
        Waits.idle(100);
        assertEquals(home.getString(R.string.distance_no_limit), text(sheet, R.id.distance_dialog_value));
        sheet.findViewById(R.id.filter_apply).performClick();

        Waits.until(() -> titles(latest).size() == 2 && titles(recommended).size() == 2);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // 45 sales at one spot, priced 1 to 45; a page is expected to hold 40, so the last five
        // need a second request.
        for (int i = 1; i <= 45; i++) {
            postSale("Sale " + i, i, "EUR", LAT, LNG, null);
        }
        BrowseSalesActivity home = App.launch();

        for (Class<? extends Fragment> tab : list(LatestSalesFragment.class, RecommendedFragment.class)) {
            RecyclerView grid = grid(home, tab);
            // Position 39 is the last card of the first page; scrolling to it loads the next page,
            // giving 40 + 5 = 45 items, and "Sale 1", posted first, must then be among the cards
            // at the end.
            Waits.until(() -> grid.getAdapter().getItemCount() == 40);
            grid.scrollToPosition(39);
            Waits.until(() -> grid.getAdapter().getItemCount() == 45);
            grid.scrollToPosition(44);
            Waits.until(() -> titles(grid).contains("Sale 1"));
        }
    }

    @Test
    public void emptyAnswerShowsNoContentMessage() {
        BrowseSalesActivity home = App.launch();
        // The tab's root view holds its loading, content and information views, as the cast in
        // pullToRefresh also assumes.
        View lce = fragment(home, LatestSalesFragment.class).getView();

        TextView title = (TextView) lce.findViewById(R.id.info_title);
        Waits.until(() -> lce.findViewById(R.id.information_view).isShown()
                && home.getString(R.string.info_empty_browse_results_title).equals(title.getText().toString()));
        // INVISIBLE rather than GONE: an empty answer offers no action, but the button keeps its
        // place.
        assertEquals(View.INVISIBLE, lce.findViewById(R.id.info_action_button).getVisibility());
    }

    @Test
    public void failingBackendShowsNetworkErrorAndRetryLoads() throws Exception {
        BrowseSalesActivity home = App.launch();
        List<Class<? extends Fragment>> tabs = list(LatestSalesFragment.class, RecommendedFragment.class);
        // Lets the launch's first loads settle, so the error state read below comes from the
        // refreshes made while unreachable.
        Waits.idle(500);

        App.server().setUnreachable(true);
        for (Class<? extends Fragment> tab : tabs) {
            pullToRefresh(home, tab);
            View lce = fragment(home, tab).getView();
            TextView title = (TextView) lce.findViewById(R.id.info_title);
            // Both the network error title and the retry button must be shown before moving on.
            Waits.until(() -> home.getString(R.string.info_network_error_title).equals(title.getText().toString())
                    && lce.findViewById(R.id.info_action_button).isShown());
        }

        App.server().setUnreachable(false);
        // The retry must load the sale posted after the server came back, showing the grid again
        // with that one card.
        postSale("Red bicycle", 150, "EUR", LAT, LNG, null);
        for (Class<? extends Fragment> tab : tabs) {
            fragment(home, tab).getView().findViewById(R.id.info_action_button).performClick();
            RecyclerView grid = grid(home, tab);
            Waits.until(() -> grid.isShown() && titles(grid).equals(list("Red bicycle")));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher with location allowed, once the device's fix is known; both tabs pulled to refresh. */
    private static BrowseSalesActivity launchAtHome() {
        // Location permissions are granted before the launch, so the app holds them from its
        // start.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BrowseSalesActivity home = App.launch();
        // The first loads run without a fix; waiting for them to finish keeps their results from
        // arriving after the refresh below.
        Waits.until(() -> !loading(home, LatestSalesFragment.class) && !loading(home, RecommendedFragment.class));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setAccuracy(10);
        // The fix carries the current time and an accuracy of 10 m.
        here.setTime(System.currentTimeMillis());
        // The fix is simulated on every poll rather than once, so a fix sent before the app
        // listens is sent again; the wait ends once the app has stored a last location.
        Waits.until(() -> {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return SharedPreferencesHandler.getLastLocation(app) != null;
        });
        // Both tabs reload now that a stored location exists.
        pullToRefresh(home, LatestSalesFragment.class);
        pullToRefresh(home, RecommendedFragment.class);
        return home;
    }

    /** What the SwipeRefreshLayout calls when the user drags the grid down. */
    private static void pullToRefresh(BrowseSalesActivity home, Class<? extends Fragment> tab) {
        ((EasyRefreshLceView) fragment(home, tab).getView()).onRefresh();
    }

    private static boolean loading(BrowseSalesActivity home, Class<? extends Fragment> tab) {
        // A visible progress bar means the tab is still loading; any other visibility counts as
        // done.
        return fragment(home, tab).getView().findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE;
    }

    private static View openFilter(BrowseSalesActivity home) {
        // The filter item is looked up as a view, which exists only once the toolbar menu is
        // built; hence the wait before clicking.
        Waits.until(() -> home.findViewById(R.id.menu_filter) != null);
        home.findViewById(R.id.menu_filter).performClick();
        // After the click, the bottom sheet is added and creates its view later, so both steps are
        // awaited.
        Waits.until(() -> fragment(home, FilterBottomSheetFragment.class) != null
                && fragment(home, FilterBottomSheetFragment.class).getView() != null);
        return fragment(home, FilterBottomSheetFragment.class).getView();
    }

    private static <T extends Fragment> T fragment(BrowseSalesActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only added fragments count, so a dismissed sheet is not picked; null when none
            // matches, which lets openFilter poll.
            if (cls.isInstance(f) && f.isAdded()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView grid(BrowseSalesActivity home, Class<? extends Fragment> tab) {
        return (RecyclerView) fragment(home, tab).getView().findViewById(R.id.recycler_view);
    }

    /** Titles of the cards laid out in the grid. */
    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Reads laid-out children, not the adapter, so off-screen cards are missing; children
        // without a title view are skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView) grid.getChildAt(i).findViewById(R.id.list_item_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        // The test titles are unique, so a repeated title means one sale was bound to two cards.
        assertEquals("a card shown twice: " + titles, titles.size(), new HashSet<>(titles).size());
        return titles;
    }

    private static View card(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (title.equals(text(card, R.id.list_item_title))) {
                return card;
            }
        }
        // The AssertionError names the missing title; distance() checks presence first so that it
        // never reaches this.
        throw new AssertionError("no card " + title);
    }

    private static String distance(RecyclerView grid, String title) {
        // Null when the card is not laid out yet, which lets Waits.until poll without failing.
        return titles(grid).contains(title) ? text(card(grid, title), R.id.list_item_distance) : null;
    }

    private static String text(View parent, int id) {
        TextView view = (TextView) parent.findViewById(id);
        // Null when the parent has no view with that id.
        return view == null ? null : view.getText().toString();
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        // Builds an ArrayList, so equals against the list from titles() compares the two element
        // by element.
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** Another device posts a sale at the given place (price in whole units). */
    private static void postSale(String title, long price, String currency, double lat, double lng, Long imageId) {
        JsonObject sale = new JsonObject();
        sale.addProperty("title", title);
        // Whole units to micros: 150 becomes 150000000.
        sale.addProperty("priceMicros", price * 1000000L);
        sale.addProperty("currency", currency);
        if (imageId != null) {
            sale.addProperty("imageId", imageId);
        }
        // The position is sent as a nested "location" object with "lat" and "lng".
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        sale.add("location", location);
        // A missing "id" in the answer means the server refused the sale.
        assertNotNull(new JsonParser().parse(App.server().call(SELLER, "POST", "sale", sale.toString()))
                .getAsJsonObject().get("id"));
    }
}
