/*
 * Drives the inbox through the app against the backend server reached through App.server(), reset
 * before each test. The test creates this device's sale, 40 buyer threads on it and one admin
 * message, then opens the inbox from the navigation drawer. It checks that rows come from two view
 * types and then scrolls to the end repeatedly. PageRecorder, registered on the app's bus before
 * the inbox opens, records the start of every thread page event in pageStarts, which must show
 * exactly two page loads.
 */
package com.allador.android.libs;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.events.messages.MessageThreadsEvent;
import com.allador.android.mvp.message.messages.MessagesActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.stubs.server.BackendServer;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The adapter library under the inbox: a delegation adapter with two row types (support thread,
 * sale threads) and endless scroll that asks for the next page once at the end of the list.
 */
@RunWith(AppTestRunner.class)
public class DelegationAdapterTest {

    /**
     * 40 buyer threads plus the admin thread make 41 rows, so one full page comes first and a
     * second page adds a single row.
     */
    private static final int PAGE_SIZE = 40; // MessagesFragment's page

    private BackendServer server;
    /**
     * Filled from the bus by PageRecorder and expected to end as [0, 40].
     */
    private final List<Integer> pageStarts = new ArrayList<>();

    public class PageRecorder {
        @Subscribe
        public void on(MessageThreadsEvent event) {
            // One entry per MessageThreadsEvent, holding the paging start that event reports.
            pageStarts.add(event.getPagingFilter().getStart());
        }
    }

    @Before
    public void setUp() {
        server = App.server();
        // Threads and messages from earlier tests would otherwise change the row counts.
        server.reset();
    }

    @Test
    public void inboxBindsTwoRowTypesAndLoadsTheNextPageOnce() {
        BrowseSalesActivity home = App.launch();
        String me = SharedPreferencesHandler.getDeviceId(home);
        // The sale belongs to this device, so each buyer's message opens a thread in this device's
        // inbox.
        long saleId = new JsonParser().parse(server.call(me, "POST", "sale",
                "{\"title\":\"Lamp\",\"priceMicros\":10000000,\"currency\":\"EUR\"}")).getAsJsonObject().get("id").getAsLong();
        for (int i = 0; i < PAGE_SIZE; i++) {
            // A distinct device per buyer gives 40 separate threads instead of one long thread.
            server.call("buyer-" + i, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Offer " + i + "\"}");
        }
        server.sendAdminMessage(me, "Welcome");
        // Registered before the inbox opens, so the first page request is recorded too.
        AlladorApplication.getMaincomponent().alladorBus().register(new PageRecorder());

        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.menu_messages, 0);
        // Idling the main looper lets the drawer's posted navigation run, so the started inbox
        // intent has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MessagesActivity inbox = Robolectric.buildActivity(MessagesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) inbox.findViewById(R.id.recycler_view);
        Waits.until(() -> list.getAdapter().getItemCount() >= PAGE_SIZE);

        // Newest first: the support thread row, then sale thread rows, each from its own delegate.
        layout(list);
        // View type 1 is the support thread row and 0 a sale thread row.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(0, list.getAdapter().getItemViewType(1));
        assertEquals("Welcome", text(list, 0, R.id.message_admin_thread_text));
        // The last buyer message sent is the newest thread, so "Offer 39" comes right after the
        // support row.
        assertEquals("Offer " + (PAGE_SIZE - 1), text(list, 1, R.id.message_thread_text));

        // Scrolling to the end asks for the page after the first once, however often it scrolls.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(list);
        }
        Waits.until(() -> list.getAdapter().getItemCount() == PAGE_SIZE + 1);
        // Scrolling again after the last row arrived must not cause another request.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(list);
        }
        // Idling leaves time for any extra request to appear in pageStarts before the check.
        Waits.idle(300);
        assertEquals("[0, " + PAGE_SIZE + "]", pageStarts.toString());
        assertEquals(PAGE_SIZE + 1, list.getAdapter().getItemCount());
        assertEquals("Offer 0", text(list, PAGE_SIZE, R.id.message_thread_text));
    }

    /**
     * Rows are only created and bound during layout, so the list is measured and laid out at a
     * fixed 1080x1920.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Scrolls and lays out first, because findViewHolderForAdapterPosition finds only rows that
     * are bound.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
