/*
 * Drives the favorites screens the way a user reaches them: from the home drawer into
 * FavoritesActivity, then the saved-searches tab, a search's details, and the saved-sales tab.
 * Test data is created by calling the server directly, either as the app's own device (me) or as
 * "seller". Results are checked both on screen and by reading the server back. openFavorites
 * stores the activity in favorites, which list, openSavedSearches and openDetails then read, so it
 * must run before them.
 */
package com.allador.android.favorites;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.favorites.FavoritesActivity;
import com.allador.android.mvp.favorites.favsales.FavSalesFragment;
import com.allador.android.mvp.favorites.favsearches.FavSearchesFragment;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.allador.android.search.SearchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved searches and their hits, editing or deleting one, and saved sales. */
@RunWith(AppTestRunner.class)
public class FavoritesTest {

    /**
     * The app's device id, used as the caller so that searches and saves created here belong to
     * the app's own account.
     */
    private String me;
    private FavoritesActivity favorites;

    @Before
    public void setUp() {
        App.server().reset();
        me = SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedSearchesListShowsNewHitsAndOpensTheSearchResults() {
        // Red bike and the bike search are made one day earlier, and Blue bike after the clock
        // moves forward. Blue bike therefore counts as a new hit for "bike", while "lamp" has no
        // hit at all.
        App.server().shiftClockDays(-1);
        sale("Red bike", "bike");
        App.server().call(me, "POST", "savedSearch", "{\"searchQuery\":\"bike\"}");
        App.server().shiftClockDays(1);
        sale("Blue bike", "bike");
        App.server().call(me, "POST", "savedSearch", "{\"searchQuery\":\"lamp\"}");

        RecyclerView list = openSavedSearches();
        Waits.until(() -> row(list, "bike") != null && row(list, "lamp") != null);
        // The inner row finds the search's row; the outer one looks inside it for the new-hits
        // label.
        assertNotNull(row(row(list, "bike"), favorites.getString(R.string.new_hits)));
        assertNull(row(row(list, "lamp"), favorites.getString(R.string.new_hits)));

        SavedSearchDetailsActivity details = openDetails(list, "bike");
        RecyclerView results = (RecyclerView) details.findViewById(R.id.recycler_view);
        Waits.until(() -> row(results, "Red bike") != null && row(results, "Blue bike") != null);
        // Saved search 1 is the bike search, the first one posted after the reset. Opening its
        // results must bring its numNewHits on the server down to 0.
        Waits.until(() -> savedSearch(1).contains("\"numNewHits\":0"));
        details.onBackPressed();
        // After going back, the list must drop the new-hits label for the search that was just
        // viewed.
        Waits.until(() -> row(row(list, "bike"), favorites.getString(R.string.new_hits)) == null);
    }

    @Test
    public void savedSearchDistanceIsChangedAndTheSearchDeleted() {
        App.server().call(me, "POST", "savedSearch", "{\"searchQuery\":\"bike\"}");
        RecyclerView list = openSavedSearches();
        Waits.until(() -> row(list, "bike") != null);
        SavedSearchDetailsActivity details = openDetails(list, "bike");
        Waits.idle(300);

        menu(details, R.id.filter);
        MaterialDialog filter = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) filter.findViewById(R.id.distance_dialog_seekbar)).setProgress(1);
        filter.getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until(() -> savedSearch(1).contains("\"radius\":5000"));
        TextView maxDistance = (TextView) details.findViewById(R.id.savedsearch_ab_max_distance);
        assertEquals(View.VISIBLE, maxDistance.getVisibility());
        assertTrue(maxDistance.getText().toString().startsWith(details.getString(R.string.max_distance)));

        menu(details, R.id.delete);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.savedsearch_delete_dialog_content),
                ((TextView) confirm.getContentView()).getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until(details::isFinishing);
        assertEquals(details.getString(R.string.saved_search_delete_success), ShadowToast.getTextOfLatestToast());
        // The server must list no saved searches once the delete is confirmed.
        assertTrue(App.server().call(me, "GET", "savedSearch?start=0&pageSize=40", null).contains("\"count\":0"));
        Waits.until(() -> row(list, "bike") == null);
    }

    @Test
    public void unsavingASavedSaleRemovesItsRow() {
        long id = sale("Red bike", "bike");
        // The sale is saved on the server as the app's user, so it appears in the saved-sales tab.
        App.server().call(me, "POST", "sale/" + id + "/save", null);

        openFavorites();
        RecyclerView sales = list(FavSalesFragment.class);
        Waits.until(() -> row(sales, "Red bike") != null);

        // Tapping the favorite icon unsaves the sale. The row must disappear, and the server's
        // saved listing must no longer contain it.
        row(sales, "Red bike").findViewById(R.id.item_favorites_sale_icon).performClick();
        Waits.until(() -> row(sales, "Red bike") == null);
        Waits.until(() -> !App.server().call(me, "GET", "sale?sort=1&isSaved=1&start=0&pageSize=40", null)
                .contains("Red bike"));
    }

    @Test
    public void bothTabsShowTheNetworkErrorWhenTheServerCantBeReached() {
        BrowseSalesActivity home = App.launch();
        // The server becomes unreachable only after launch, so login at start still succeeds and
        // only the favorites requests fail.
        App.server().setUnreachable(true);
        openFavorites(home);
        for (Class<? extends Fragment> tab : Arrays.asList(FavSalesFragment.class, FavSearchesFragment.class)) {
            // The list's parent holds both the network error view and the progress bar, which are
            // checked inside each tab's own container.
            View lce = (View) list(tab).getParent();
            Waits.until(() -> lce.findViewById(R.id.network_error_view).isShown());
            assertFalse(lce.findViewById(R.id.progress_bar).isShown());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** From the launcher's drawer, as the user gets there. */
    private void openFavorites() {
        openFavorites(App.launch());
    }

    private void openFavorites(BrowseSalesActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu()
                .performIdentifierAction(R.id.menu_favorites, 0);
        // Robolectric records the activity the drawer action starts instead of creating it, so the
        // recorded intent is built into FavoritesActivity here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        favorites = Robolectric.buildActivity(FavoritesActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    private RecyclerView openSavedSearches() {
        openFavorites();
        TabLayout tabs = (TabLayout) favorites.findViewById(R.id.tabs);
        // Tab 1 must be the searches tab before it is selected.
        assertEquals(favorites.getString(R.string.searches_title), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        Waits.idle(300);
        return list(FavSearchesFragment.class);
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        // The list is taken from the first attached fragment of the given class. An AssertionError
        // is thrown when no such tab is found.
        for (Fragment f : favorites.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private SavedSearchDetailsActivity openDetails(RecyclerView list, String query) {
        // The tap only records an intent, so the details activity is built from that intent.
        row(list, query).performClick();
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        return Robolectric.buildActivity(SavedSearchDetailsActivity.class, intent).setup().get();
    }

    private static void menu(SavedSearchDetailsActivity details, int item) {
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    private String savedSearch(long id) {
        return App.server().call(me, "GET", "savedSearch/" + id, null);
    }

    private static long sale(String title, String tag) {
        // The sale is posted as "seller", another account than me, with a price of 5,000,000
        // micros, which is 5 EUR.
        String json = App.server().call("seller", "POST", "sale", "{\"title\":\"" + title
                + "\",\"priceMicros\":5000000,\"currency\":\"EUR\",\"tags\":[{\"text\":\"" + tag + "\"}]}");
        // The sale's id is read from the first "id" field in the server's answer.
        Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(json);
        assertTrue(m.find());
        return Long.parseLong(m.group(1));
    }
}
