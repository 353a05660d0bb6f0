/*
 * Tests the app's data layer against the test backend: automatic login storing the profile and the
 * session cookie, a new login after the backend forgets every session, the success and failure
 * events that providers post on the bus, and plain checks of paging filters, event states and
 * PersistentCookieStore. Provider answers arrive as bus events. Recorder, once registered on the
 * app's bus, appends each one to events. next(n) waits until the n-th event has arrived and
 * returns it, so tests read events in the order they were posted.
 */
package com.allador.android.data;

import android.content.Context;

import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.dagger.MainComponent;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.boost.GetStoreProductsEvent;
import com.allador.android.data.events.messages.MessageThreadsEvent;
import com.allador.android.data.events.profiles.MyProfileEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.network.cookies.PersistentCookieStore;
import com.allador.android.data.response.NetworkError;
import com.allador.android.entities.UserProfile;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.stubs.server.BackendServer;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class DataLayerTest {

    private BackendServer server;
    /**
     * Filled by Recorder and read by next. Each test instance gets a fresh list, so positions
     * start at 1 in every test.
     */
    private final List<NetworkEvent> events = new ArrayList<>();

    /** Hears the provider events on the app's bus, as a presenter does. */
    public class Recorder {
        /**
         * Only MyProfileEvent and GetStoreProductsEvent are recorded. As an inner class, Recorder
         * writes to its own test instance's events list.
         */
        @Subscribe
        public void on(MyProfileEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(GetStoreProductsEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        server = App.server();
        server.reset();
    }

    private static MainComponent graph() {
        return AlladorApplication.getMaincomponent();
    }

    /**
     * count starts at 1: next(1) waits for at least one event and returns events.get(0). next(0)
     * would call get(-1) and throw.
     */
    private NetworkEvent next(int count) {
        Waits.until(() -> events.size() >= count);
        return events.get(count - 1);
    }

    private long backendProfileId(String deviceId) {
        // Queries the server directly, with the device id as the caller, then parses the JSON
        // answer and reads its "id". This gives the id the backend itself holds for that device's
        // profile.
        return new JsonParser().parse(server.call(deviceId, "GET", "profile", null)).getAsJsonObject().get("id").getAsLong();
    }

    @Test
    public void automaticLoginStoresTheProfileAndKeepsTheSession() {
        BrowseSalesActivity home = App.launch();
        String deviceId = SharedPreferencesHandler.getDeviceId(home);

        UserProfile profile = graph().loginManager().getProfile();
        // The cast selects assertEquals(long, long), so the two ids are compared as numbers.
        assertEquals(backendProfileId(deviceId), (long) profile.getId());
        assertEquals(profile.getDisplayName(), SharedPreferencesHandler.getProfileName(home));
        assertTrue(AlladorApplication.getLoginHandler().isLoggedIn());
        // The session cookie outlives the store: a restart reads it back from the preferences.
        boolean kept = false;
        for (HttpCookie cookie : new PersistentCookieStore(home).get(URI.create(server.baseUrl()))) {
            // The |= sets kept if any cookie for the base URL is named "session".
            kept |= cookie.getName().equals("session");
        }
        assertTrue(kept);
    }

    @Test
    public void aRequestThatMeets401LogsInAgainAndIsAnswered() {
        BrowseSalesActivity home = App.launch();
        graph().alladorBus().register(new Recorder());
        // Resetting after launch leaves the app holding a session the backend no longer knows. The
        // event can only succeed with the backend's profile id if the app logged in again and
        // answered the request.
        server.reset(); // the backend forgets every session and profile

        graph().profileProvider().getMyProfile(new MyProfileEvent());

        MyProfileEvent event = (MyProfileEvent) next(1);
        assertEquals(NetworkEvent.State.SUCCESS, event.getState());
        assertEquals(backendProfileId(SharedPreferencesHandler.getDeviceId(home)), (long) event.getResult().getId());
    }

    @Test
    public void providerCallsPostTheirSuccessAndFailureEvents() {
        graph().alladorBus().register(new Recorder());

        // The first request of a fresh start logs in on its own before it is sent.
        graph().boostProvider().getStoreProducts(new GetStoreProductsEvent());
        GetStoreProductsEvent ok = (GetStoreProductsEvent) next(1);
        assertEquals(NetworkEvent.State.SUCCESS, ok.getState());
        // A freshly reset server answers with two store products.
        assertEquals(2, ok.getResult().size());

        // Failing is switched off as soon as the failure event arrives and before the asserts, so
        // a failed assert does not leave the server failing.
        server.setFailing(true);
        graph().boostProvider().getStoreProducts(new GetStoreProductsEvent());
        GetStoreProductsEvent failed = (GetStoreProductsEvent) next(2);
        server.setFailing(false);
        assertEquals(NetworkEvent.State.FAILURE, failed.getState());
        assertNull(failed.getResult());
        // The failure is an error answer from the server, not a lost connection, so the connection
        // flag stays false.
        assertFalse(failed.getNetworkError().isInternetConnectionFailed());
    }

    @Test
    public void pagingCookieAndEventStateRules() throws Exception {
        // Paging: a page from 0 replaces the list, a later page adds to it.
        MessageThreadsEvent first = new MessageThreadsEvent(PagingFilter.builder().start(0).pageSize(40).build());
        // PagingFilter.builder() and new PagingFilter.Builder() are both used. A start of 40 with
        // a page size of 40 asks for the second page.
        MessageThreadsEvent more = new MessageThreadsEvent(new PagingFilter.Builder().start(40).pageSize(40).build());
        assertTrue(first.isClear());
        assertFalse(first.isLoadMore());
        assertTrue(more.isLoadMore());
        assertEquals(40, more.getPagingFilter().getPageSize());

        // Event states: START until answered, then SUCCESS with a result or FAILURE with an error.
        assertEquals(NetworkEvent.State.START, first.getState());
        // A 403 status is read as a ban.
        first.handleNetworkFailure(new NetworkError(403, null));
        assertEquals(NetworkEvent.State.FAILURE, first.getState());
        assertTrue(first.getNetworkError().isBanned());

        // Cookies: kept across store instances, deleted by Max-Age=0, dropped once expired.
        Context context = RuntimeEnvironment.getApplication();
        URI uri = URI.create("http://127.0.0.1:8080/api/v2/login");
        PersistentCookieStore store = new PersistentCookieStore(context);
        // Four cookies go in: session and short stay, gone is stored and then removed by the same
        // name with Max-Age=0. That leaves two, and the check goes through a new store instance to
        // show they were persisted.
        store.add(uri, HttpCookie.parse("Set-Cookie: session=abc; Path=/").get(0));
        store.add(uri, HttpCookie.parse("Set-Cookie: short=1; Max-Age=1; Path=/").get(0));
        store.add(uri, HttpCookie.parse("Set-Cookie: gone=1; Path=/").get(0));
        store.add(uri, HttpCookie.parse("Set-Cookie: gone=; Max-Age=0; Path=/").get(0));
        assertEquals(2, new PersistentCookieStore(context).get(uri).size());
        // Cookies are returned only for their own host, so another host gets none.
        assertEquals(0, store.get(URI.create("http://example.org/")).size());

        // 1100 ms is longer than short's one-second Max-Age, so only session=abc is left.
        Thread.sleep(1100);
        List<HttpCookie> left = new PersistentCookieStore(context).get(uri);
        assertEquals(1, left.size());
        assertEquals("abc", left.get(0).getValue());
    }
}
