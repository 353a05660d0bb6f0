/*
 * Robolectric tests of the in-app messaging screens, run against the BackendServer from
 * App.server(), which setUp resets before each test. Each test seeds sales and messages by calling
 * that server directly as several device ids. It then opens the inbox, a thread, a sale's details
 * or the settings screen by building each activity from the intent the previous screen started,
 * and checks both the views and the server's state. Asynchronous work is awaited with Waits.until
 * polling, and list rows are read only after a layout is forced through the row and laidOut
 * helpers. Pushes are simulated by pushMessage, which replays the broadcast-then-service path.
 */
package com.allador.android.message;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.message.messages.MessagesActivity;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.mvp.settings.SettingsActivity;
import com.allador.android.push.GcmIntentService;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.stubs.server.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MessagesTest {

    /**
     * Device ids of the other party in each conversation. The app's own id is read from
     * SharedPreferencesHandler in each test, so these only need to differ from it and from each
     * other.
     */
    private static final String BUYER = "buyer-device";
    private static final String SELLER = "seller-device";

    /**
     * Shared server handle, reset in setUp so the sales, messages, clock shifts and failing flag
     * of one test do not reach the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = App.server();
        server.reset();
    }

    @Test
    public void inboxListsThreadsOpensThemAndFollowsReadSentAndPushedMessages() {
        // The app's own device uploads an image and posts a sale with it, so the buyer's message
        // opens a thread in which this device is the seller.
        BrowseSalesActivity home = App.launch();
        String me = SharedPreferencesHandler.getDeviceId(home);
        long imageId = json(server.call(me, "POST", "upload", null)).get("imageId").getAsLong();
        long saleId = json(server.call(me, "POST", "sale", "{\"title\":\"Red bike\",\"imageId\":" + imageId + "}")).get("id").getAsLong();
        // The buyer's question is posted with the clock shifted by -1 day and shifted back by +1
        // right after, so later calls run on the unshifted clock again.
        server.shiftClockDays(-1);
        JsonObject asked = json(server.call(BUYER, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Is it still for sale?\"}"));
        server.shiftClockDays(1);

        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.menu_messages, 0);
        // Opening from the drawer is not immediate, so the main looper is advanced 300 ms before
        // the started intent is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MessagesActivity inbox = Robolectric.buildActivity(MessagesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView list = (RecyclerView) inbox.findViewById(R.id.recycler_view);
        View row = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row name is the seller string, then " #" and the visibleId from the sender object of
        // the posted message; for example, visibleId 7 gives the seller string followed by " #7".
        assertEquals(home.getString(R.string.seller) + " #" + asked.getAsJsonObject("sender").get("visibleId").getAsLong(),
                text(row, R.id.message_thread_name));
        assertEquals("Is it still for sale?", text(row, R.id.message_thread_text));
        assertEquals(View.VISIBLE, row.findViewById(R.id.message_thread_sale_image).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.message_thread_unread).getVisibility());

        // The row tap must start MessageThreadActivity, and that same intent is used to build the
        // thread so it receives the row's extras.
        row.performClick();
        Intent threadIntent = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MessageThreadActivity.class.getName(), threadIntent.getComponent().getClassName());
        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class, threadIntent).setup().get();
        assertEquals("Is it still for sale?", text(row((RecyclerView) thread.findViewById(R.id.recycler_view), 0), R.id.message_text));

        // Opening the thread marks it read: the buyer's latest message turns to isRead 1, and the
        // inbox row, still alive, hides its unread marker.
        Waits.until(() -> server.call(BUYER, "GET", "message?lastInThread=1&start=0&pageSize=10", null).contains("\"isRead\":1"));
        Waits.until(() -> row(list, 0).findViewById(R.id.message_thread_unread).getVisibility() == View.INVISIBLE);

        // A reply sent from the thread must become the latest text of the still-open inbox row.
        compose(thread).setText("Yes, it is");
        thread.findViewById(R.id.message_send).performClick();
        Waits.until(() -> "Yes, it is".equals(text(row(list, 0), R.id.message_thread_text)));

        // A follow-up in the same thread is delivered by push; the open thread must then hold
        // three bubbles with "Great" at adapter position 0, the newest.
        long followUp = json(server.call(BUYER, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Great\"}")).get("id").getAsLong();
        pushMessage(followUp);
        RecyclerView bubbles = (RecyclerView) thread.findViewById(R.id.recycler_view);
        Waits.until(() -> bubbles.getAdapter().getItemCount() == 3 && "Great".equals(text(row(bubbles, 0), R.id.message_text)));

        // A message from a third device starts a second thread on the same sale, so the inbox
        // grows to two rows with the pushed one first.
        long pushed = json(server.call("second-buyer", "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"I'll take it\"}")).get("id").getAsLong();
        pushMessage(pushed);
        Waits.until(() -> list.getAdapter().getItemCount() == 2 && "I'll take it".equals(text(row(list, 0), R.id.message_thread_text)));
    }

    @Test
    public void threadShowsMessagesOldestFirstWithTheirStates() {
        BrowseSalesActivity home = App.launch();
        String me = SharedPreferencesHandler.getDeviceId(home);
        // Here the other device owns the sale, so this device is the buyer who writes first.
        long saleId = json(server.call(SELLER, "POST", "sale", "{\"title\":\"Red bike\"}")).get("id").getAsLong();
        JsonObject firstSent = json(server.call(me, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"first\"}"));
        long threadId = firstSent.get("threadId").getAsLong();
        // The seller views the thread before replying, which makes the first message read while
        // the third, sent afterwards, stays only delivered.
        server.call(SELLER, "POST", "message/" + threadId + "/viewThread", null);
        server.call(SELLER, "POST", "message", "{\"threadId\":" + threadId + ",\"message\":\"second\"}");
        server.call(me, "POST", "message", "{\"threadId\":" + threadId + ",\"message\":\"third\"}");

        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class,
                MessageThreadActivity.initFromThreadId(home, threadId)).setup().get();

        RecyclerView list = (RecyclerView) thread.findViewById(R.id.recycler_view);
        // Adapter position 0 holds the newest message, so the oldest is at 2; the getTop
        // comparison shows they are drawn with the oldest at the top.
        View first = row(list, 2), second = row(list, 1), third = row(list, 0);
        assertEquals("first", text(first, R.id.message_text));
        assertEquals("second", text(second, R.id.message_text));
        assertEquals("third", text(third, R.id.message_text));
        assertTrue(first.getTop() < second.getTop() && second.getTop() < third.getTop());
        // Each status starts with its state word followed by ", " and then more text; only that
        // prefix is compared, so the rest need not be fixed.
        assertTrue(text(first, R.id.message_status).startsWith(home.getString(R.string.read_message) + ", "));
        assertTrue(text(second, R.id.message_status).startsWith(home.getString(R.string.received_message) + ", "));
        assertTrue(text(third, R.id.message_status).startsWith(home.getString(R.string.delivered_message) + ", "));
        // The sale header is awaited because it appears only once the sale has loaded; the toolbar
        // title is named after the recipient of this device's first message.
        Waits.until(() -> thread.findViewById(R.id.sale_view).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.seller) + " #" + firstSent.getAsJsonObject("recipient").get("visibleId").getAsLong(),
                thread.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void contactingTheSellerStartsAThreadOnTheSaleAndSendsText() {
        long saleId = json(server.call(SELLER, "POST", "sale", "{\"title\":\"Red bike\"}", 52.37, 4.89)).get("id").getAsLong();
        SaleDetailsActivity details = App.open(SaleDetailsActivity.class,
                SaleDetailsActivity.initFromInstanceId(RuntimeEnvironment.getApplication(), saleId));
        // The contact button is awaited until it is shown, since the details load asynchronously.
        Waits.until(() -> details.findViewById(R.id.sale_details_contact).isShown());
        details.findViewById(R.id.sale_details_contact).performClick();
        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        Waits.until(() -> thread.findViewById(R.id.sale_view).getVisibility() == View.VISIBLE);

        View send = thread.findViewById(R.id.message_send);
        EditText text = compose(thread);
        // Send stays disabled while the field is empty and is enabled as soon as the field has
        // text.
        assertFalse(send.isEnabled());
        text.setText("Is it still for sale?");
        assertTrue(send.isEnabled());
        send.performClick();

        RecyclerView list = (RecyclerView) thread.findViewById(R.id.recycler_view);
        // Right after the tap, the field is cleared and a bubble shows the sending status; laidOut
        // is used instead of row so the check does not wait and still catches this state before
        // delivery.
        assertEquals("", text.getText().toString());
        assertEquals(thread.getString(R.string.sending_message), text(laidOut(list, 0), R.id.message_status));
        // Once the server accepts the message, the status turns to delivered, and the seller's
        // latest thread holds the text linked to this sale id.
        Waits.until(() -> text(row(list, 0), R.id.message_status).startsWith(thread.getString(R.string.delivered_message)));
        JsonObject atSeller = json(server.call(SELLER, "GET", "message?lastInThread=1&start=0&pageSize=10", null))
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Is it still for sale?", atSeller.get("message").getAsString());
        assertEquals(saleId, atSeller.get("saleId").getAsLong());
    }

    @Test
    public void emptyTextIsNotSentAndAFailedSendIsNotConfirmed() {
        long saleId = json(server.call(SELLER, "POST", "sale", "{\"title\":\"Red bike\"}")).get("id").getAsLong();
        // The thread is opened from a sale id, before any thread exists for it.
        MessageThreadActivity thread = App.open(MessageThreadActivity.class,
                MessageThreadActivity.initFromInstanceId(RuntimeEnvironment.getApplication(), saleId));
        RecyclerView list = (RecyclerView) thread.findViewById(R.id.recycler_view);
        // A tap with an empty field adds no bubble.
        thread.findViewById(R.id.message_send).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        Waits.idle(0); // the button takes taps again

        server.setFailing(true);
        compose(thread).setText("Hello?");
        thread.findViewById(R.id.message_send).performClick();
        // The failed request is detected from the OkHttp log as a line starting "<-- 500" whose
        // URL ends in "/message "; the trailing space keeps paths that continue past /message from
        // matching.
        Waits.until(() -> ShadowLog.getLogsForTag("OkHttp").stream().anyMatch(l -> l.msg.startsWith("<-- 500") && l.msg.contains("/message ")));
        // The idle gives the app time to handle the 500 before the server is switched back, so no
        // successful retry can happen before the checks.
        Waits.idle(100);
        server.setFailing(false);
        // The bubble stays in the list with the sending status, and the seller has no thread at
        // all (count 0).
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(thread.getString(R.string.sending_message), text(row(list, 0), R.id.message_status));
        assertEquals(0, json(server.call(SELLER, "GET", "message?lastInThread=1&start=0&pageSize=10", null)).get("count").getAsInt());
    }

    @Test
    public void blockAndReportAskToConfirmAndPostAndProfileOpensTheOtherProfile() {
        BrowseSalesActivity home = App.launch();
        String me = SharedPreferencesHandler.getDeviceId(home);
        long saleId = json(server.call(me, "POST", "sale", "{\"title\":\"Red bike\"}")).get("id").getAsLong();
        // The buyer's message supplies both the thread to open and the message id that reporting
        // must flag.
        JsonObject message = json(server.call(BUYER, "POST", "message", "{\"saleId\":" + saleId + ",\"message\":\"Spam\"}"));
        long threadId = message.get("threadId").getAsLong();
        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class,
                MessageThreadActivity.initFromThreadId(home, threadId)).setup().get();
        // Waits for the first bubble so the thread has loaded before the menu is used.
        row((RecyclerView) thread.findViewById(R.id.recycler_view), 0);

        menu(thread, R.id.flag);
        confirm(thread.getString(R.string.report_message));
        // Reporting must raise the server's flag count for this message to exactly 1.
        Waits.until(() -> server.messageFlags(message.get("id").getAsLong()) == 1);

        menu(thread, R.id.block);
        confirm(thread.getString(R.string.you_will_not_receive));
        // Blocking is proven by the server answering the buyer's next message in the thread with a
        // body containing "Blocked"; this is polled because the block is posted asynchronously.
        Waits.until(() -> server.call(BUYER, "POST", "message", "{\"threadId\":" + threadId + ",\"message\":\"Spam\"}").contains("Blocked"));

        menu(thread, R.id.profile);
        Intent profile = shadowOf(thread).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent must carry the sender's id and arg_profile_is_me false; the defaults
        // -1 and true make a missing extra fail both checks.
        assertEquals(message.getAsJsonObject("sender").get("id").getAsLong(), profile.getLongExtra("arg_profile_id", -1));
        assertFalse(profile.getBooleanExtra("arg_profile_is_me", true));
    }

    @Test
    public void reportAProblemOpensTheSupportThreadWhoseTextReachesTheAdminThread() {
        BrowseSalesActivity home = App.launch();
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.settings, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView items = (RecyclerView) settings.findViewById(R.id.recycler_view);
        // Waits until the settings list is laid out so that its children exist for the loop below.
        row(items, 0);
        // The report-a-problem item is found by its title text rather than by its position;
        // children without a settings_title view are skipped.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            TextView title = (TextView) item.findViewById(R.id.settings_title);
            if (title != null && title.getText().toString().equals(home.getString(R.string.settings_report_a_problem))) {
                item.performClick();
            }
        }
        MessageThreadActivity support = Robolectric.buildActivity(MessageThreadActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        Waits.idle(300);
        // The support thread has no sale, so its sale header is gone and its title is the admin
        // chat string.
        assertEquals(View.GONE, support.findViewById(R.id.sale_view).getVisibility());
        assertEquals(home.getString(R.string.admin_chat), support.getSupportActionBar().getTitle().toString());

        compose(support).setText("The app shows no sales");
        support.findViewById(R.id.message_send).performClick();
        String me = SharedPreferencesHandler.getDeviceId(home);
        // The server's latest thread for this device must be an admin thread (isAdminThread 1)
        // whose last text is the one just sent.
        Waits.until(() -> {
            JsonObject last = json(server.call(me, "GET", "message?lastInThread=1&start=0&pageSize=10", null))
                    .getAsJsonArray("result").get(0).getAsJsonObject();
            return last.get("isAdminThread").getAsInt() == 1 && "The app shows no sales".equals(last.get("message").getAsString());
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Delivers a message push as GCM does: the broadcast to the app's receiver, which starts its service. */
    private static void pushMessage(long messageId) {
        Application app = RuntimeEnvironment.getApplication();
        // Drains services started earlier, so that the lookup after the broadcast returns the
        // service this push starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // services started before
        }
        // The GCM receive action with the app's package as category reaches the app's receiver;
        // the message id travels as a string, as GCM extras do.
        app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("type", "message").putExtra("messageId", String.valueOf(messageId)), null);
        // Idling the main looper delivers the ordered broadcast, so the receiver records its
        // service start.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started services without running them, so the service is built from
        // that intent and its start command is run here.
        Robolectric.buildService(GcmIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** The thread's text field (its bubbles use the same id). */
    private static EditText compose(MessageThreadActivity thread) {
        return (EditText) thread.findViewById(R.id.write_message_view).findViewById(R.id.message_text);
    }

    /** Picks an item of the screen's toolbar menu. */
    private static void menu(MessageThreadActivity screen, int id) {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        // The item is awaited because the toolbar menu may not hold it yet;
        // performIdentifierAction on a missing id would do nothing.
        Waits.until(() -> toolbar.getMenu().findItem(id) != null);
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    /** Answers yes to the dialog on screen, after checking it is the one asking this. */
    private static void confirm(String question) {
        // Only the latest dialog is checked, so each confirm must be answered before the next
        // action opens another dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static JsonObject json(String body) {
        // Every server reply parsed here must be a JSON object; anything else makes
        // getAsJsonObject throw and fails the test.
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The laid-out view of a list position, once the list has it. */
    private static View row(RecyclerView list, int position) {
        // Each poll forces a fresh layout, since the adapter may fill in only after a load.
        Waits.until(() -> laidOut(list, position) != null);
        return laidOut(list, position);
    }

    /** The view of a list position as the list lays it out now (null if it has none). */
    private static View laidOut(RecyclerView list, int position) {
        // A RecyclerView under test is not laid out by a window, so it is measured and laid out
        // here at an exact 1080 by 1920 so that it binds view holders for the visible positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Positions that do not fit in the 1920-pixel height have no holder and give null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
