/*
 * Robolectric tests of managing one's own sale. They cover the details screen's sold, delete,
 * reactivate, edit and boost actions, the review prompts after selling, and reactivate-all on the
 * profile. Each test seeds the BackendServer directly as this device through postSale or
 * postExpiredSale, walks the UI from the drawer to the profile and on to the sale with
 * openMyProfile and openMySale, then checks toasts, dialogs and the sale as returned by sale.
 * Screens opened for a result are built from the captured intent, and their result is passed back
 * with receiveResult. setUp and tearDown both reset the server and clear the billing store.
 */
package com.allador.android.mysales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.PhotoDetailsActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.boost.BoostActivity;
import com.allador.android.mvp.editsale.EditSaleActivity;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.profile.sales.ProfileSalesFragment;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My own sale, reached from my profile's sales list.
 */
@RunWith(AppTestRunner.class)
public class ManageMySaleTest {

    /**
     * This installation's device id, used as the owner in every server call so that the app treats
     * the seeded sales as its own.
     */
    private String device;
    /**
     * The profile opened last by openMyProfile. salesFragment reads it inside wait lambdas, so
     * openMyProfile must run before those calls.
     */
    private ProfileActivity profile;

    @Before
    public void setUp() {
        App.server().reset();
        // With the store null, purchases fail, as purchaseIsRefused shows; only that test sets a
        // store that pays.
        IabHelper.setStore(null);
        device = SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        IabHelper.setStore(null);
        App.server().reset();
    }

    @Test
    public void detailsShowImageTextsStatsAndBoost() {
        // The sale gets an image so the image holder has a URL to open; one view and one save by
        // another device must each show as "1" in the stats.
        long id = postSale("Red bike", 120, true);
        App.server().call("other", "POST", "sale/" + id + "/view", null);
        App.server().call("other", "POST", "sale/" + id + "/save", null);
        // With 2 credits, the boost label is the boost string, then " (2 ", the free string and
        // ")".
        App.server().setCredits(device, 2);

        MySaleDetailsActivity details = openMySale();

        assertEquals("Red bike", text(details, R.id.mysale_details_description));
        assertEquals("120", text(details, R.id.mysale_details_price));
        assertEquals("EUR", text(details, R.id.mysale_details_currency));
        assertEquals("bike", ((TextView) ((ViewGroup) details.findViewById(R.id.mysale_details_tagslist)).getChildAt(0)).getText().toString());
        assertEquals("1", text(details.findViewById(R.id.stats_view_views), R.id.stats_item_value));
        assertEquals("1", text(details.findViewById(R.id.stats_view_saves), R.id.stats_item_value));
        Button boost = (Button) details.findViewById(R.id.boost_button);
        Waits.until(() -> boost.getText().toString().equals(details.getString(R.string.boost) + " (2 " + details.getString(R.string.free) + ")"));
        // A freshly posted sale is not expired, so the reactivate banner stays gone.
        assertEquals(View.GONE, details.findViewById(R.id.mysale_details_reactivate).getVisibility());

        details.findViewById(R.id.sale_details_image_holder).performClick();
        Intent photo = started(details, PhotoDetailsActivity.class);
        // The started photo intent is compared key by key against the extras that
        // PhotoDetailsActivity.fromImageUrl sets for the sale's imageUrl.
        Intent expected = PhotoDetailsActivity.fromImageUrl(details, sale(id).get("imageUrl").getAsString());
        for (String key : expected.getExtras().keySet()) {
            assertEquals(expected.getExtras().get(key), photo.getExtras().get(key));
        }
    }

    @Test
    public void markSoldAsksThenSellsTheSale() {
        long id = postSale("Red bike", 120, false);
        MySaleDetailsActivity details = openMySale();

        // Selling asks first; after yes, the screen finishes, the sold toast shows and the server
        // has isSold 1.
        details.findViewById(R.id.mysale_details_button_sold).performClick();
        MaterialDialog confirm = latestDialog();
        assertEquals(details.getString(R.string.mark_sold_popup_content), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        Waits.until(details::isFinishing);
        assertEquals(details.getString(R.string.marked_as_sold), ShadowToast.getTextOfLatestToast());
        assertEquals(1, sale(id).get("isSold").getAsInt());
    }

    @Test
    public void deleteAsksThenDeletesTheSale() {
        long id = postSale("Red bike", 120, false);
        MySaleDetailsActivity details = openMySale();

        details.findViewById(R.id.mysale_details_button_delete).performClick();
        // A no answer must leave the sale alone; the idle gives any request time to arrive before
        // isDeleted is checked to be 0.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        Waits.idle(200);
        assertEquals(0, sale(id).get("isDeleted").getAsInt());

        details.findViewById(R.id.mysale_details_button_delete).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();

        Waits.until(details::isFinishing);
        assertEquals(details.getString(R.string.delete_instance), ShadowToast.getTextOfLatestToast());
        assertEquals(1, sale(id).get("isDeleted").getAsInt());
    }

    @Test
    public void expiredSaleIsReactivated() {
        // Posted with the clock 31 days back, so the details show the reactivate banner;
        // reactivating hides it and clears isExpired.
        long id = postExpiredSale("Old lamp");
        MySaleDetailsActivity details = openMySale();
        View banner = details.findViewById(R.id.mysale_details_reactivate);
        assertEquals(View.VISIBLE, banner.getVisibility());

        details.findViewById(R.id.mysales_reactivate_button).performClick();

        Waits.until(() -> banner.getVisibility() == View.GONE);
        assertEquals(0, sale(id).get("isExpired").getAsInt());
    }

    @Test
    public void failedActionsShowTheirFailureToasts() {
        long id = postExpiredSale("Old lamp");
        MySaleDetailsActivity details = openMySale();
        // With the server failing, each action must show its own failure toast. Each toast is
        // awaited before the next action, so the latest-toast check matches the action just taken.
        App.server().setFailing(true);

        details.findViewById(R.id.mysale_details_button_delete).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until(() -> details.getString(R.string.delete_instance_failed).equals(ShadowToast.getTextOfLatestToast()));

        details.findViewById(R.id.mysales_reactivate_button).performClick();
        Waits.until(() -> details.getString(R.string.mysales_failed_to_reactivate).equals(ShadowToast.getTextOfLatestToast()));

        details.findViewById(R.id.mysale_details_button_sold).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until(() -> details.getString(R.string.failed_to_mark_as_sold).equals(ShadowToast.getTextOfLatestToast()));

        App.server().setFailing(false);
        // None of the failed actions may change anything: the screen stays open and the sale keeps
        // isSold 0, isDeleted 0 and isExpired 1.
        assertFalse(details.isFinishing());
        JsonObject sale = sale(id);
        assertEquals(0, sale.get("isSold").getAsInt());
        assertEquals(0, sale.get("isDeleted").getAsInt());
        assertEquals(1, sale.get("isExpired").getAsInt());
    }

    @Test
    public void editTitleChecksTheInputThenSavesIt() {
        long id = postSale("Red bike", 120, false);
        MySaleDetailsActivity details = openMySale();

        details.findViewById(R.id.mysale_details_edit_description).performClick();
        Intent request = started(details, EditSaleActivity.class);
        EditSaleActivity edit = Robolectric.buildActivity(EditSaleActivity.class, request).setup().get();
        EditText input = (EditText) edit.findViewById(R.id.newsale_desc_editdescription);
        assertEquals("Red bike", input.getText().toString());
        // A one-letter title padded with spaces is refused with the longer-description toast.
        input.setText(" a ");
        edit.findViewById(R.id.newsale_desc_proceed).performClick();
        assertEquals(edit.getString(R.string.longer_description), ShadowToast.getTextOfLatestToast());
        Waits.idle(50); // the button takes clicks again

        input.setText("Blue bike");
        edit.findViewById(R.id.newsale_desc_proceed).performClick();
        Waits.until(edit::isFinishing);
        // The edit screen's result is passed to the details screen here; the details then show the
        // new title, which the server also stores.
        shadowOf(details).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("Blue bike", text(details, R.id.mysale_details_description));
        assertEquals("Blue bike", sale(id).get("title").getAsString());
    }

    @Test
    public void editPriceChecksTheInputThenSavesItInTheSalesCurrency() {
        long id = postSale("Red bike", 120, false);
        MySaleDetailsActivity details = openMySale();

        details.findViewById(R.id.mysale_details_edit_price).performClick();
        Intent request = started(details, EditSaleActivity.class);
        EditSaleActivity edit = Robolectric.buildActivity(EditSaleActivity.class, request).setup().get();
        EditText input = (EditText) edit.findViewById(R.id.newsale_price_priceinput);
        assertEquals("120", input.getText().toString());
        // An empty price is refused with the must-set-price toast.
        input.setText("");
        edit.findViewById(R.id.newsale_price_proceed).performClick();
        assertEquals(edit.getString(R.string.must_set_price), ShadowToast.getTextOfLatestToast());
        Waits.idle(50); // the button takes clicks again

        input.setText("95");
        edit.findViewById(R.id.newsale_price_proceed).performClick();
        Waits.until(edit::isFinishing);
        shadowOf(details).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("95", text(details, R.id.mysale_details_price));
        assertEquals("EUR", text(details, R.id.mysale_details_currency));
        // The field value 95 is stored as 95 × 1,000,000 = 95000000 price micros, in the sale's
        // unchanged EUR currency.
        assertEquals(95000000L, sale(id).get("priceMicros").getAsLong());
        assertEquals("EUR", sale(id).get("currency").getAsString());
    }

    @Test
    public void boostPaidWithACreditBoostsTheSale() {
        long id = postSale("Red bike", 120, false);
        App.server().setCredits(device, 1);
        MySaleDetailsActivity details = openMySale();

        Intent request = openBoost(details);
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class, request).setup().get();
        LinearLayout products = (LinearLayout) boost.findViewById(R.id.boost_products);
        // Two store products are listed, titled "1 boost" and "3 boosts".
        Waits.until(() -> products.getChildCount() == 2);
        assertEquals("1 boost", text(products.getChildAt(0), R.id.boost_product_title));
        assertEquals("3 boosts", text(products.getChildAt(1), R.id.boost_product_title));

        // Paying with the single credit finishes BoostActivity; its result switches the details to
        // the boosted view, and the server then has isBoosted 1.
        boost.findViewById(R.id.boost_credit_button).performClick();
        Waits.until(boost::isFinishing);
        shadowOf(details).receiveResult(request, shadowOf(boost).getResultCode(), shadowOf(boost).getResultIntent());

        assertEquals(View.VISIBLE, details.findViewById(R.id.boost_enabled_content).getVisibility());
        assertEquals(1, sale(id).get("isBoosted").getAsInt());
    }

    @Test
    public void purchaseIsRefusedAndAnUnverifiedOrderIsKeptPending() {
        long id = postSale("Red bike", 120, false);
        MySaleDetailsActivity details = openMySale();
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class, openBoost(details)).setup().get();
        LinearLayout products = (LinearLayout) boost.findViewById(R.id.boost_products);
        Waits.until(() -> products.getChildCount() == 2);
        // With no credits, the credit button is gone, leaving only the store products.
        assertEquals(View.GONE, boost.findViewById(R.id.boost_credit_button).getVisibility());

        // With the null store, buying fails with the purchase-failed toast, and no pending boost
        // is written to the local database.
        products.getChildAt(0).performClick();
        Waits.until(() -> boost.getString(R.string.boost_purchase_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AlladorApplication.getMaincomponent().databaseManager().getPendingBoosts().size());

        // Only here, among the tests, does a store pay; the stand-in backend cannot verify the order.
        IabHelper.setStore((activity, sku, payload, listener) -> {
            try {
                listener.onIabPurchaseFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "OK"),
                        new Purchase("inapp", "{\"orderId\":\"GPA.1\",\"productId\":\"" + sku
                                + "\",\"developerPayload\":\"" + payload + "\"}", "sig"));
            } catch (org.json.JSONException e) {
                // A JSONException from building the Purchase fails the test.
                throw new AssertionError(e);
            }
        });
        products.getChildAt(0).performClick();
        // The server does not verify the order, so the boost fails: the screen stays open, the
        // sale is not boosted, and the purchase is kept as one pending boost in the local
        // database.
        Waits.until(() -> boost.getString(R.string.boost_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(boost.isFinishing());
        assertEquals(1, AlladorApplication.getMaincomponent().databaseManager().getPendingBoosts().size());
        assertEquals(0, sale(id).get("isBoosted").getAsInt());
    }

    @Test
    public void satisfiedSellerIsSentToRateTheApp() {
        sellFirstSaleThenOpenASecond();
        MySaleDetailsActivity details = openMySale();
        // The half-second idle lets the details finish loading before the sold button is used.
        Waits.idle(500);

        details.findViewById(R.id.mysale_details_button_sold).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // After the sold confirmation a satisfaction dialog follows; yes, then yes on the next
        // dialog, starts an ACTION_VIEW intent, and the server records a review with external 1.
        MaterialDialog satisfied = latestDialog();
        assertEquals(details.getString(R.string.are_you_satisfied_title), satisfied.getTitleView().getText().toString());
        satisfied.getActionButton(DialogAction.POSITIVE).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();

        Intent market = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        Waits.until(() -> App.server().reviews(device).contains("\"external\":1"));
    }

    @Test
    public void unsatisfiedSellerPostsFeedback() {
        sellFirstSaleThenOpenASecond();
        MySaleDetailsActivity details = openMySale();
        Waits.idle(500);

        details.findViewById(R.id.mysale_details_button_sold).performClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // A no to satisfaction leads to a feedback question; yes opens an input dialog whose text
        // must reach the server's reviews for this device.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        MaterialDialog feedback = latestDialog();
        assertEquals(details.getString(R.string.ask_feedback_title), feedback.getTitleView().getText().toString());
        feedback.getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog input = latestDialog();
        input.getInputEditText().setText("More photos please");
        input.getActionButton(DialogAction.POSITIVE).performClick();

        Waits.until(() -> App.server().reviews(device).contains("More photos please"));
    }

    @Test
    public void reactivateAllIsOfferedOnlyWithExpiredSalesAndReactivatesThem() {
        postSale("Red bike", 120, false);
        Menu menu = ((Toolbar) openMyProfile().findViewById(R.id.toolbar)).getMenu();
        // Waiting for the single row makes sure the sales have loaded before the hidden menu item
        // is checked.
        Waits.until(() -> salesFragment(profile).getRecyclerView().getChildCount() == 1);
        assertFalse(menu.findItem(R.id.menu_item_reactivate_all).isVisible());

        long lamp = postExpiredSale("Old lamp");
        // A new profile is opened so that it loads a list that now holds an expired sale, and
        // there the item becomes visible.
        Menu expiredMenu = ((Toolbar) openMyProfile().findViewById(R.id.toolbar)).getMenu();
        Waits.until(() -> expiredMenu.findItem(R.id.menu_item_reactivate_all).isVisible());
        // A failing run shows the failure toast; the retry after the server recovers shows the
        // success toast and clears isExpired on the lamp.
        App.server().setFailing(true);
        expiredMenu.performIdentifierAction(R.id.menu_item_reactivate_all, 0);
        Waits.until(() -> profile.getString(R.string.mysales_reactivate_all_sales_failure).equals(ShadowToast.getTextOfLatestToast()));
        App.server().setFailing(false);

        expiredMenu.performIdentifierAction(R.id.menu_item_reactivate_all, 0);
        Waits.until(() -> profile.getString(R.string.mysales_reactivate_all_sales_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, sale(lamp).get("isExpired").getAsInt());
    }

    // ------------------------------------------------------------------ helpers
    /** A first sale sold, so the stand-in asks for a review on the next one; the second stays on sale. */
    private void sellFirstSaleThenOpenASecond() {
        long first = postSale("Old lamp", 10, false);
        // The first sale is marked sold directly on the server, not through the UI.
        App.server().call(device, "POST", "sale/" + first + "/sold", null);
        postSale("Red bike", 120, false);
    }

    /** The boost button, once the refreshed profile is shown on it. */
    private static Intent openBoost(MySaleDetailsActivity details) {
        // Waits for the not-boosted block, which shows that the details have loaded; then taps
        // boost and returns the intent it started.
        Waits.until(() -> details.findViewById(R.id.boost_disabled_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.boost_button).performClick();
        return started(details, BoostActivity.class);
    }


    /** Posts a sale of this device's profile, as the new-sale flow does; returns its id. */
    private long postSale(String title, int price, boolean withImage) {
        // Stays empty unless an image is uploaded, so the body then carries no imageId.
        String image = "";
        if (withImage) {
            JsonObject upload = json(App.server().call(device, "POST", "upload", null));
            image = ",\"imageId\":" + upload.get("imageId").getAsLong();
        }
        // The price is converted to micros as a long, e.g. 120 gives 120 * 1000000L = 120000000;
        // every sale gets currency EUR and the single tag "bike".
        String body = "{\"title\":\"" + title + "\",\"priceMicros\":" + price * 1000000L
                + ",\"currency\":\"EUR\",\"tags\":[{\"text\":\"bike\"}]" + image + "}";
        return json(App.server().call(device, "POST", "sale", body)).get("id").getAsLong();
    }

    /** A sale posted 31 days ago, so expired. */
    private long postExpiredSale(String title) {
        // The clock is shifted by -31 days for the post and by +31 right after, so later calls run
        // on the unshifted clock.
        App.server().shiftClockDays(-31);
        long id = postSale(title, 10, false);
        App.server().shiftClockDays(31);
        return id;
    }

    private JsonObject sale(long id) {
        // Reads the sale as this device sees it; the tests check its isSold, isDeleted, isExpired,
        // isBoosted, title, priceMicros, currency and imageUrl fields.
        return json(App.server().call(device, "GET", "sale/" + id, null));
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Drawer "my sales" → my profile. */
    private ProfileActivity openMyProfile() {
        BrowseSalesActivity home = App.launch();
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.menu_my_sales, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the drawer closes first
        // Stores the new screen in the shared field so that salesFragment and later assertions use
        // this profile.
        profile = Robolectric.buildActivity(ProfileActivity.class, started(home, ProfileActivity.class)).setup().get();
        return profile;
    }

    /** The next screen the activity started of that class (skipping others, e.g. the intro). */
    private static Intent started(Activity activity, Class<?> screen) {
        // A one-element array holds the match because a lambda cannot assign a local. Each poll
        // takes one started intent, so intents for other classes are consumed and dropped.
        Intent[] found = new Intent[1];
        Waits.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ProfileSalesFragment salesFragment(ProfileActivity profile) {
        // Looks through the profile's fragments for the sales tab; if there is none, the test
        // fails with an AssertionError.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileSalesFragment) {
                return (ProfileSalesFragment) f;
            }
        }
        throw new AssertionError("no sales tab");
    }

    /** My profile → the first sale of its list → my sale's details. */
    private MySaleDetailsActivity openMySale() {
        openMyProfile();
        // Waits for at least one row, then taps the first child, the top row as laid out.
        Waits.until(() -> salesFragment(profile).getRecyclerView().getChildCount() > 0);
        salesFragment(profile).getRecyclerView().getChildAt(0).performClick();
        Intent intent = started(profile, MySaleDetailsActivity.class);
        MySaleDetailsActivity details = Robolectric.buildActivity(MySaleDetailsActivity.class, intent).setup().get();
        // The 300 ms idle lets the details load before the test uses them.
        Waits.idle(300);
        return details;
    }

    private static MaterialDialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Requires the latest dialog to still be showing, so a dialog that was already dismissed
        // is not taken for the current one.
        assertTrue(d.isShowing());
        return (MaterialDialog) d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same read as the Activity overload, but scoped to a row or an included layout.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
