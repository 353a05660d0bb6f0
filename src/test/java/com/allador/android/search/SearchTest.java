/*
 * Drives the search screen end to end under Robolectric against the test app's server, which setUp
 * resets and fills with three tagged sales before each test. Each test opens the screen the way a
 * user does, from the home toolbar's menu item. It then types and submits queries through the
 * search bar and polls the result list until the server's answer is shown. The row helper finds
 * views by their visible text at any depth. openSearch and submit pause so that late asynchronous
 * answers don't overwrite the state being checked, and saved searches are read back from the
 * server as this device's id.
 */
package com.allador.android.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.search.SearchActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search by words and tags, with suggestions, and save a search. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    /**
     * The activity under test, set by openSearch; each test calls that before any helper that
     * reads its views.
     */
    private SearchActivity search;

    @Before
    public void setUp() {
        // Resetting first keeps sales and saved searches from an earlier test out of the hit
        // counts asserted below.
        App.server().reset();
        // Two sales share the tag bike and differ in colour tag, so bike gives 2 hits and
        // narrowing by red gives 1; the lamp is the sale that must drop out of bike results.
        sale("Red bike", "bike", "red");
        sale("Blue bike", "bike", "blue");
        sale("Lamp", "lamp");
    }

    @Test
    public void typingSuggestsQueriesAndTheSearchShowsHitsAndTagsThatNarrowIt() {
        // Past searches by another device and by this one, made before the screen opens, give the
        // suggestion list entries to show; lamp is asserted among them below.
        App.server().call("neighbour", "GET", "sale?query=bike&sort=1&start=0&pageSize=40", null);
        App.server().call(me(), "GET", "sale?query=lamp&sort=1&start=0&pageSize=40", null);
        openSearch();

        bar().setText("bi");
        RecyclerView suggestions = (RecyclerView) search.findViewById(R.id.lce_suggested_search_view)
                .findViewById(R.id.recycler_view);
        // Suggestions arrive asynchronously after the text changes; waiting for the auto-complete
        // header row means the list was rebuilt for the typed text before its other sections are
        // checked.
        Waits.until(() -> row(suggestions, search.getString(R.string.auto_complete)) != null);
        assertNotNull(row(suggestions, search.getString(R.string.popular)));
        assertNotNull(row(suggestions, search.getString(R.string.recent)));
        assertNotNull(row(suggestions, "lamp"));
        // Clicking the suggestion row runs the search for bike without pressing the search key.
        row(suggestions, "bike").performClick();

        RecyclerView results = (RecyclerView) search.findViewById(R.id.result_sale_list);
        // opening the screen also browsed all sales: wait for the answer of the query itself
        Waits.until(() -> row(results, "Red bike") != null && row(results, "Lamp") == null);
        assertNotNull(row(results, "Blue bike"));
        // The counter is the hit count, a space and the hits string, so the two bike sales give a
        // prefix of 2.
        assertEquals("2 " + search.getString(R.string.hits), text(results, R.id.save_search_counter));

        // The result tags appear as rows inside the result list; tapping red narrows the same
        // query, so Blue bike leaves and the counter falls from 2 to 1.
        row(results.findViewById(R.id.result_tag_list), "red").performClick();
        Waits.until(() -> row(results, "Blue bike") == null && row(results, "Red bike") != null);
        assertEquals("1 " + search.getString(R.string.hits), text(results, R.id.save_search_counter));
    }

    @Test
    public void anEmptyQueryBrowsesAllSalesAndBackClearsTheSearch() {
        openSearch();
        submit("bike");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.result_sale_list);
        Waits.until(() -> row(results, "Red bike") != null && row(results, "Lamp") == null);

        // An empty submit browses everything again, so both Lamp and Red bike show, and the
        // save-search row is hidden because there is no query to save.
        submit("");
        Waits.until(() -> row(results, "Lamp") != null && row(results, "Red bike") != null);
        assertEquals(View.GONE, results.findViewById(R.id.result_save_search).getVisibility());

        submit("bike");
        Waits.until(() -> row(results, "Lamp") == null);
        // The first back press leaves the results and restores an empty, visible bar without
        // finishing; the idle lets that settle, and only the second press finishes the activity.
        search.onBackPressed();
        Waits.idle(1000);
        assertEquals(View.VISIBLE, bar().getVisibility());
        assertEquals("", bar().getText().toString());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    public void saveSearchStoresTheSearchAndTheButtonShowsItSaved() {
        openSearch();
        submit("bike");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.result_sale_list);
        Waits.until(() -> row(results, "Red bike") != null);

        Button save = (Button) results.findViewById(R.id.save_search_button);
        assertEquals(search.getString(R.string.save_search), save.getText().toString());
        // The check below reads this device's saved searches from the server rather than relying
        // on the button alone.
        save.performClick();

        Waits.until(() -> savedSearches().contains("\"searchQuery\":\"bike\""));
        // The button is found again on each poll, because the row may be rebound to a new view
        // when the list updates; afterwards it reads as saved and is disabled.
        Waits.until(() -> search.getString(R.string.saved_search).equals(
                ((Button) results.findViewById(R.id.save_search_button)).getText().toString()));
        assertFalse(results.findViewById(R.id.save_search_button).isEnabled());
    }

    @Test
    public void noResultShowsTheEmptySearchMessageWhoseActionSavesTheSearch() {
        openSearch();
        // No sale matches piano, so the result list goes invisible and the information view shows
        // the empty-result title with a save action.
        submit("piano");

        View info = search.findViewById(R.id.search_result_view).findViewById(R.id.information_view);
        Waits.until(() -> info.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, search.findViewById(R.id.result_sale_list).getVisibility());
        assertNotNull(row(info, search.getString(R.string.info_empty_search_result_title)));
        Button action = (Button) row(info, search.getString(R.string.save_search));
        action.performClick();

        Waits.until(() -> savedSearches().contains("\"searchQuery\":\"piano\""));
        // The action button held from before the click changes its own text, so the same view is
        // checked without finding it again.
        assertEquals(search.getString(R.string.saved_search), action.getText().toString());
    }

    @Test
    public void aSearchThatCantReachTheServerStopsLoadingAndSaysSo() {
        openSearch();
        // The server goes unreachable only after openSearch, so the initial browse succeeds and
        // only the submitted search fails.
        App.server().setUnreachable(true);
        submit("bike");

        View progress = search.findViewById(R.id.lce_suggested_search_view).findViewById(R.id.progress_bar);
        // The failure is reported as a toast with the network error text, and after it the
        // suggestion panel's progress bar must no longer be shown.
        Waits.until(() -> search.getString(R.string.messages_network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShown());
    }

    // ---------------------------------------------------------------- helpers

    /** From the launcher's search menu item, as the user gets there. */
    private void openSearch() {
        // The menu action only records an intent; the search activity is then built from that
        // intent by hand.
        BrowseSalesActivity home = App.launch();
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search, 0);
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // the screen first browses all sales: let that answer arrive before searching
        RecyclerView results = (RecyclerView) search.findViewById(R.id.result_sale_list);
        // More than one adapter item is taken as the sign that the browse answer has landed, and
        // the extra idle lets anything still pending run.
        Waits.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 1);
        Waits.idle(1000);
    }

    /**
     * Taps the search bar (which shows tags after a search), types and presses search. Suggestions
     * asked for while typing that answer after the results would cover them, so they get a second.
     */
    private void submit(String query) {
        // Tapping the tag layout switches the toolbar back to the editable bar.
        search.findViewById(R.id.toolbar_search_tags).findViewById(R.id.layout).performClick();
        bar().setText(query);
        Waits.idle(1000);
        // IME_ACTION_SEARCH is what the keyboard's search key sends, and it is what triggers the
        // query.
        bar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private EditText bar() {
        return (EditText) search.findViewById(R.id.search_text);
    }

    private static String me() {
        // Server calls made with the device id act as this app's user.
        return SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns this device's saved searches as raw JSON text; the tests look for a searchQuery
     * substring instead of parsing it.
     */
    private static String savedSearches() {
        return App.server().call(me(), "GET", "savedSearch?start=0&pageSize=40", null);
    }

    private static void sale(String title, String... tags) {
        StringBuilder t = new StringBuilder();
        for (String tag : tags) {
            // A comma goes only before the second and later tags, so bike and red give
            // {"text":"bike"},{"text":"red"}.
            t.append(t.length() == 0 ? "" : ",").append("{\"text\":\"").append(tag).append("\"}");
        }
        // Every sale is posted by the seller id, so none belong to this device; title and tags go
        // into the JSON unescaped and must contain no quotes.
        App.server().call("seller", "POST", "sale", "{\"title\":\"" + title
                + "\",\"priceMicros\":5000000,\"currency\":\"EUR\",\"tags\":[" + t + "]}");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of a list (else the text view itself) showing this text, at any depth. */
    public static View row(View parent, String text) {
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Hidden children and their subtrees are skipped; a TextView matches only on exact
            // text, and any other view is searched recursively.
            View hit = child.getVisibility() != View.VISIBLE ? null
                    : child instanceof TextView ? (text.equals(((TextView) child).getText().toString()) ? child : null)
                    : row(child, text);
            if (hit != null) {
                // When the match lies under a RecyclerView, its direct child is returned so that a
                // click reaches the row's handler, otherwise the text view itself; searching
                // results for Red bike returns the card, not its title.
                return group instanceof RecyclerView ? child : hit;
            }
        }
        return null;
    }
}
