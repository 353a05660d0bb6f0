/*
 * Exercises the settings list, the banned user's mail to support, location-based sale distances
 * and analytics logging, each test starting from a reset test server with this device's id in me.
 * Screens are launched from home, and started activities are captured as intents instead of being
 * run, so the tests check where a tap leads. Helpers scroll list rows into view, find the home
 * screen's added latest-sales fragment, and feed simulated location fixes until the app's location
 * service reports them. Another helper searches the captured log for expected line prefixes.
 */
package com.allador.android.settings;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.core.EasyRefreshLceView;
import com.allador.android.mvp.home.latest.LatestSalesFragment;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.settings.SettingsActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.crashlytics.android.Crashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, mail to support when banned, location and analytics. */
@RunWith(AppTestRunner.class)
public class SettingsSupportLocationTest {

    /**
     * A base coordinate in degrees; the test sale sits 0.018 degrees of latitude north of it,
     * about 2 km, since one degree of latitude spans about 111 km.
     */
    private static final double LAT = 52.3702;
    private static final double LNG = 4.8952;

    private Application app;
    private String me;

    @Before
    public void setUp() {
        App.server().reset();
        app = RuntimeEnvironment.getApplication();
        // The device id is this user's id on the server, so banning it bans the app's user.
        me = SharedPreferencesHandler.getDeviceId(app);
    }

    @Test
    public void settingsListsItsSectionsAndEachItemOpensWhatItNames() {
        BrowseSalesActivity home = App.launch();
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.settings, 0);
        // Lets the drawer's menu action run its posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.recycler_view);
        // Nine items in all: section titles and entries, the last one being the version value.
        Waits.until(() -> list.getAdapter().getItemCount() == 9);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Section title rows have no settings_title view and are themselves a text view, so
            // the fallback reads the row directly.
            TextView text = (TextView) row(list, i).findViewById(R.id.settings_title);
            rows.add((text != null ? text : (TextView) row(list, i)).getText().toString());
        }
        assertEquals(Arrays.asList(s(R.string.settings_type_support), s(R.string.settings_app_review),
                s(R.string.settings_questions), s(R.string.settings_report_a_problem), s(R.string.settings_type_more_info),
                s(R.string.settings_guidelines), s(R.string.settings_terms), s(R.string.version), "2.3.1"), rows);

        // Positions 0, 4 and 7 are section titles and aren't clicked; position 1 opens the store
        // page for this package.
        assertEquals(Uri.parse("market://details?id=com.allador.android"), click(settings, list, 1).getData());
        Intent help = click(settings, list, 2);
        assertEquals(Uri.parse("http://help.shop.example/"), help.getData());
        // The help page opens in a custom tab, which its intent marks with the session extra.
        assertTrue(help.hasExtra("android.support.customtabs.extra.SESSION"));
        Intent support = click(settings, list, 3);
        assertEquals(MessageThreadActivity.class.getName(), support.getComponent().getClassName());
        // Report a problem opens a message thread flagged as the admin thread.
        assertTrue(support.getBooleanExtra("adminThread", false));
        assertEquals(Uri.parse("https://www.shop.example/#!/privacy"), click(settings, list, 5).getData());
        assertEquals(Uri.parse("https://www.shop.example/#!/terms"), click(settings, list, 6).getData());
        // The version value at position 8 starts nothing.
        assertNull(click(settings, list, 8));
    }

    @Test
    public void aBannedUserSeesTheBannedMessageWhoseContactButtonMailsSupport() {
        // Banning before launch makes the first latest-sales load end in the banned state.
        App.server().setBanned(me, true);
        BrowseSalesActivity home = App.launch();
        // The visible id of the logged-in profile appears in the mail body.
        long visibleId = AlladorApplication.getMaincomponent().loginManager().getProfile().getVisibleId();
        View latest = fragment(home, LatestSalesFragment.class).getView();
        TextView title = (TextView) latest.findViewById(R.id.info_title);
        Waits.until(() -> title.isShown() && s(R.string.info_network_banned).equals(title.getText().toString()));
        assertEquals(s(R.string.info_network_banned_contact),
                ((TextView) latest.findViewById(R.id.info_action_button)).getText().toString());

        latest.findViewById(R.id.info_action_button).performClick();
        // The contact button wraps the mail in a chooser; the mailto intent itself is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The expected data is the support address with subject and body as query parts; the body
        // fills the header format with the seller label, "#" and the visible id, and the device
        // id.
        assertEquals(s(R.string.support_mail) + "?subject=" + s(R.string.mail_user_blocked) + "&body="
                + app.getString(R.string.support_header_info, home.getString(R.string.seller) + " #" + visibleId, me),
                mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void theLocationServiceFollowsTheDeviceAndTheBackendMeasuresFromIt() {
        // Both location permissions are granted so that the location service can start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The sale is posted by another device with only a title and a location.
        App.server().call("seller-device", "POST", "sale",
                "{\"title\":\"Red bike\",\"location\":{\"lat\":" + (LAT + 0.018) + ",\"lng\":" + LNG + "}}");
        BrowseSalesActivity home = App.launch();
        RecyclerView grid = (RecyclerView) fragment(home, LatestSalesFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits for the service and for the single card to show some distance before any fix is
        // simulated.
        Waits.until(() -> home.mLocationService != null && distance(grid) != null);

        moveTo(home, LAT, LNG);
        // 0.018 degrees of latitude times about 111 km gives 2.0 km, shown with one decimal.
        Waits.until(() -> "2.0 km".equals(distance(grid)));

        moveTo(home, LAT + 0.27, LNG);
        // From LAT + 0.27 the sale is 0.252 degrees south, about 28 km, shown here as whole
        // kilometres.
        Waits.until(() -> "28 km".equals(distance(grid)));
    }

    @Test
    public void analyticsAndCrashReportingRunOnEveryScreen() {
        // Clearing the log first means only this launch's lines are checked.
        ShadowLog.clear();
        // Building the activity directly from the launcher intent lets the test drive the whole
        // lifecycle through destroy, so the end-of-session lines get logged.
        ActivityController<BrowseSalesActivity> controller = Robolectric.buildActivity(BrowseSalesActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, BrowseSalesActivity.class.getName()));
        controller.setup();
        Waits.idle(200);
        controller.pause().stop().destroy();

        assertNotNull(Crashlytics.getInstance());
        // For each tag, both the start and the end of the screen's session must appear.
        assertTrue(logged("FlurryAgent", "Event HomeActivity -> LOADED"));
        assertTrue(logged("FlurryAgent", "Session ended: BrowseSalesActivity"));
        assertTrue(logged("AppEventsLogger", "App activated: BrowseSalesActivity"));
        assertTrue(logged("AppEventsLogger", "App deactivated: BrowseSalesActivity"));
        assertTrue(logged("Yozio", "Initialized for com.allador.android"));
        // Any log line carrying a throwable fails the test, with its tag and message as the
        // failure text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertNull(item.tag + ": " + item.msg, item.throwable);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The device reports a new fix; waits until the app's location service gives it, then refreshes the latest sales. */
    private void moveTo(BrowseSalesActivity home, double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        Waits.until(() -> {
            // The fix is simulated again on each poll, since the service may register for updates
            // only later; polling ends when the reported latitude exactly equals the target.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            Location given = home.mLocationService.getLocation();
            return given != null && given.getLatitude() == lat;
        });
        ((EasyRefreshLceView) fragment(home, LatestSalesFragment.class).getView()).onRefresh();
    }

    /** The distance shown on the only card of the grid. */
    private static String distance(RecyclerView grid) {
        // Returns null unless exactly one card is laid out, so polls wait until the grid holds
        // just the test sale.
        if (grid.getChildCount() != 1) {
            return null;
        }
        return ((TextView) grid.getChildAt(0).findViewById(R.id.list_item_distance)).getText().toString();
    }

    /** Clicks the row at this position; returns the screen it started, or null. */
    private static Intent click(SettingsActivity settings, RecyclerView list, int position) {
        // The condition itself drains intents started earlier, so the one returned belongs to this
        // click.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // screens started before
        }
        row(list, position).performClick();
        // Idling the main looper runs work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    /** The laid-out row at this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // An off-screen position has no view holder, so the list is scrolled and then polled until
        // layout binds one.
        list.scrollToPosition(position);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> T fragment(BrowseSalesActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only added fragments count, so other instances of the class left in the manager are
            // skipped; returns null if none is added.
            if (cls.isInstance(f) && f.isAdded()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A prefix match, since the logged message may carry more after the expected start.
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    private String s(int id) {
        return app.getString(id);
    }
}
