/*
 * Opens a sale's details screen the way a user reaches it and checks what the screen shows and
 * does, with every server call going to the backend from App.server(). postSale creates a sale on
 * a separate seller device. openFromGrid feeds a location until the app stores it, refreshes the
 * latest grid and taps its first card. The tests then act on the screen and poll the server or the
 * UI with Waits.until. setUp resets the backend and grants location permissions, and tests that
 * turn on the server's failing mode turn it off again themselves.
 */
package com.allador.android.sales;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.PhotoDetailsActivity;
import com.allador.android.R;
import com.allador.android.ShowMapActivity;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.core.EasyRefreshLceView;
import com.allador.android.mvp.home.latest.LatestSalesFragment;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.mvp.search.SearchActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.android.ui.view.TagList;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** A sale's details, opened as the user opens them, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class SaleDetailsTest {

    /**
     * Device that owns every posted sale; this test's own device only views them.
     */
    private static final String SELLER = "sale-details-seller";
    /**
     * Sale location; the phone is placed 0.01 degrees further north, about 1.11 km away at roughly
     * 111 km per degree of latitude, which the app shows as 1.1 km.
     */
    private static final double LAT = 52.3702;
    private static final double LNG = 4.8952;

    private Application app;

    @Before
    public void setUp() {
        App.server().reset();
        app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before any screen asks for them, so the simulated fixes
        // in openFromGrid can be used.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void tappingASaleInTheGridShowsItsDetailsAndCountsAView() throws Exception {
        long id = postSale("Oak table", "furniture");
        SaleDetailsActivity details = openFromGrid();

        assertEquals("Oak table", text(details, R.id.sale_details_description));
        // 25000000 price micros divided by 1,000,000 show as 25.
        assertEquals("25", text(details, R.id.sale_details_price_value));
        assertEquals("EUR", text(details, R.id.sale_details_price_currency));
        // The distance template, filled with the same 1.1 km that the grid card showed.
        assertEquals(String.format(details.getString(R.string.sale_details_distance), "1.1 km"),
                text(details, R.id.sale_details_distance_text));
        assertFalse(text(details, R.id.sale_details_date).isEmpty());
        assertEquals("furniture", ((TextView) ((TagList) details.findViewById(R.id.sale_tags)).getChildAt(0)).getText().toString());
        String seller = details.getString(R.string.seller);
        assertEquals(seller + " #" + sale(SELLER, id).get("ownerVisibleId").getAsLong(), text(details, R.id.sale_profile_name));
        assertEquals(details.getString(R.string.follow), text(details, R.id.sale_profile_follow));
        assertEquals(details.getString(R.string.chat_with) + " " + seller, text(details, R.id.sale_details_contact));
        ImageView image = (ImageView) details.findViewById(R.id.sale_details_image);
        Waits.until(() -> image.getDrawable() != null);
        // The detail map is centred on the sale's latitude at zoom 12.
        CameraPosition camera = mapOf(details.findViewById(R.id.mapview)).getCameraPosition();
        assertEquals(LAT, camera.target.latitude, 1e-6);
        assertEquals(12f, camera.zoom, 0f);

        // Opening the screen counts one view on the server; the count is polled because the
        // request runs asynchronously.
        Waits.until(() -> sale(SELLER, id).get("numViews").getAsInt() == 1);
    }

    @Test
    public void aLinkWithTheSaleIdAloneLoadsTheSale() throws Exception {
        long id = postSale("Bike", "bike");
        // A deep link with only the sale id, so the screen has to load the rest of the sale
        // itself.
        BrowseSalesActivity home = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("allador://instance/" + id)));

        SaleDetailsActivity details = Robolectric.buildActivity(SaleDetailsActivity.class,
                started(home, SaleDetailsActivity.class)).setup().get();

        Waits.until(() -> "Bike".equals(text(details, R.id.sale_details_description)));
        // With only the id in the link, the contact button still names the seller label.
        assertEquals(details.getString(R.string.chat_with) + " " + details.getString(R.string.seller),
                text(details, R.id.sale_details_contact));
        Waits.until(() -> sale(SELLER, id).get("numViews").getAsInt() == 1);
    }

    @Test
    public void tappingThePhotoOpensItZoomed() throws Exception {
        postSale("Lamp", "lamp");
        SaleDetailsActivity details = openFromGrid();

        // The click goes to the image holder, which wraps the ImageView.
        details.findViewById(R.id.sale_details_image_holder).performClick();

        PhotoDetailsActivity photo = Robolectric.buildActivity(PhotoDetailsActivity.class,
                started(details, PhotoDetailsActivity.class)).setup().get();
        assertFalse(photo.isFinishing());
        ImageView zoomed = (ImageView) photo.findViewById(R.id.image);
        Waits.until(() -> zoomed.getDrawable() != null);
    }

    @Test
    public void tappingTheMapOpensTheFullMapAtTheSale() throws Exception {
        postSale("Chair", "chair");
        SaleDetailsActivity details = openFromGrid();

        // Tapping the small map opens ShowMapActivity at the sale's position.
        details.findViewById(R.id.mapview).performClick();

        ShowMapActivity map = Robolectric.buildActivity(ShowMapActivity.class,
                started(details, ShowMapActivity.class)).setup().get();
        GoogleMap googleMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(LAT, googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(LNG, googleMap.getCameraPosition().target.longitude, 1e-6);
        // The full map uses the same zoom 12 as the detail map and both of the sale's coordinates.
        assertEquals(12f, googleMap.getCameraPosition().zoom, 0f);
    }

    @Test
    public void theHeartSavesAndUnsavesTheSale() throws Exception {
        long id = postSale("Sofa", "sofa");
        SaleDetailsActivity details = openFromGrid();
        ImageView heart = (ImageView) details.findViewById(R.id.sale_follow_image);

        heart.performClick();
        // The drawable changes at once on click, before the server confirms; the saved count is
        // polled afterwards.
        assertEquals(R.drawable.icon_m_heart_fill_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        Waits.until(() -> sale(SELLER, id).get("numSaved").getAsInt() == 1);

        heart.performClick();
        assertEquals(R.drawable.icon_m_heart_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        Waits.until(() -> sale(SELLER, id).get("numSaved").getAsInt() == 0);
    }

    @Test
    public void aFailingSaveLeavesTheSaleUnsavedAndTheScreenOpen() throws Exception {
        long id = postSale("Desk", "desk");
        SaleDetailsActivity details = openFromGrid();
        // Lets the screen's own loading finish before the backend starts failing, so the save is
        // the request that fails.
        Waits.idle(500);
        App.server().setFailing(true);

        details.findViewById(R.id.sale_follow_image).performClick();
        // A failure has no visible state to wait for, so the test idles a fixed 1500 ms before
        // checking.
        Waits.idle(1500);
        App.server().setFailing(false);

        assertFalse(details.isFinishing());
        assertEquals(0, sale(SELLER, id).get("numSaved").getAsInt());
        ImageView heart = (ImageView) details.findViewById(R.id.sale_follow_image);
        // After the failed save, the heart shows the empty icon.
        assertEquals(R.drawable.icon_m_heart_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportAsksToConfirmAndPostsTheFlag() throws Exception {
        long id = postSale("Rug", "rug");
        SaleDetailsActivity details = openFromGrid();

        // Flagging asks for confirmation first, and the positive button sends the flag.
        shadowOf(details).clickMenuItem(R.id.flag);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        Waits.until(() -> details.getString(R.string.sale_flagged).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, App.server().saleFlags(id));

        App.server().setFailing(true);
        shadowOf(details).clickMenuItem(R.id.flag);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until(() -> details.getString(R.string.failed_to_flag_sale).equals(ShadowToast.getTextOfLatestToast()));
        App.server().setFailing(false);
        // The failed second flag leaves the server's count at one.
        assertEquals(1, App.server().saleFlags(id));
    }

    @Test
    public void shareSendsTheLinkAndCopyPutsItOnTheClipboard() throws Exception {
        long id = postSale("Vase", "vase");
        SaleDetailsActivity details = openFromGrid();
        String url = "https://shop.example/browse/" + id;

        shadowOf(details).clickMenuItem(R.id.menu_item_share);
        // Accepts any started intent; share starts a chooser that wraps the ACTION_SEND.
        Intent chooser = started(details, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Checks only that the link is part of the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(url));

        shadowOf(details).clickMenuItem(R.id.menu_copy_clipboard);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.copied_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndCopyWithoutAValidIdSayTheyFailed() {
        // Sale id 0 gives the screen no valid id, so share and copy have no link to use.
        BrowseSalesActivity home = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("allador://instance/0")));
        SaleDetailsActivity details = Robolectric.buildActivity(SaleDetailsActivity.class,
                started(home, SaleDetailsActivity.class)).setup().get();

        while (shadowOf(details).getNextStartedActivity() != null) {
            // the intro of the first launch
        }
        shadowOf(details).clickMenuItem(R.id.menu_item_share);
        assertEquals(details.getString(R.string.failed_share_url), ShadowToast.getTextOfLatestToast());
        // A failed share starts no activity.
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        shadowOf(details).clickMenuItem(R.id.menu_copy_clipboard);
        assertEquals(details.getString(R.string.failed_copied_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactOpensTheMessageThreadForTheSale() throws Exception {
        long id = postSale("Mirror", "mirror");
        SaleDetailsActivity details = openFromGrid();

        details.findViewById(R.id.sale_details_contact).performClick();

        Intent intent = started(details, MessageThreadActivity.class);
        // Extras are compared by their string form, and the expected ones come from the thread
        // activity's own factory for this sale id.
        assertEquals(MessageThreadActivity.initFromInstanceId(details, id).getExtras().toString(),
                intent.getExtras().toString());
        MessageThreadActivity thread = Robolectric.buildActivity(MessageThreadActivity.class, intent).setup().get();
        View root = thread.getWindow().getDecorView();
        // The thread screen shows the sale title once it has loaded.
        Waits.until(() -> shows(root, "Mirror"));
    }

    @Test
    public void contactStillOpensTheThreadAfterTheScreenIsRecreated() throws Exception {
        long id = postSale("Clock", "clock");
        SaleDetailsActivity details = Robolectric.buildActivity(SaleDetailsActivity.class,
                openFromGrid().getIntent()).setup().recreate().get();
        Waits.until(() -> !text(details, R.id.sale_profile_name).isEmpty());

        details.findViewById(R.id.sale_details_contact).performClick();

        assertEquals(MessageThreadActivity.initFromInstanceId(details, id).getExtras().toString(),
                started(details, MessageThreadActivity.class).getExtras().toString());
    }

    @Test
    public void followAndUnfollowTheSeller() throws Exception {
        long id = postSale("Clock", "clock");
        long sellerId = sale(SELLER, id).get("ownerId").getAsLong();
        SaleDetailsActivity details = openFromGrid();
        Button follow = (Button) details.findViewById(R.id.sale_profile_follow);
        String me = SharedPreferencesHandler.getDeviceId(app);

        follow.performClick();
        // The label changes at once, while the server state is polled.
        assertEquals(details.getString(R.string.following), follow.getText().toString());
        Waits.until(() -> profile(me, sellerId).get("isFollowedByMe").getAsInt() == 1);

        follow.performClick();
        assertEquals(details.getString(R.string.follow), follow.getText().toString());
        Waits.until(() -> profile(me, sellerId).get("isFollowedByMe").getAsInt() == 0);
    }

    @Test
    public void tappingATagOpensTheSearchForIt() throws Exception {
        postSale("Teapot", "porcelain");
        SaleDetailsActivity details = openFromGrid();

        ((TagList) details.findViewById(R.id.sale_tags)).getChildAt(0).performClick();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                started(details, SearchActivity.class)).setup().get();
        // Measured and laid out on each poll, so the result lists create their child views.
        View results = search.findViewById(R.id.search_result_view);
        Waits.until(() -> {
            results.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 320, 480);
            return shows(results, "Teapot");
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The seller's device posts a sale with an uploaded photo, a price of 25 EUR, one tag and its location. */
    private static long postSale(String title, String tag) throws Exception {
        // priceMicros 25000000 is 25 EUR; the photo is uploaded by the seller device first and its
        // id is embedded in the body.
        String body = "{\"title\":\"" + title + "\",\"priceMicros\":25000000,\"currency\":\"EUR\",\"imageId\":"
                + App.uploadPhoto(SELLER) + ",\"tags\":[{\"text\":\"" + tag + "\"}],"
                + "\"location\":{\"lat\":" + LAT + ",\"lng\":" + LNG + ",\"approximate\":true}}";
        return json(App.server().call(SELLER, "POST", "sale", body)).get("id").getAsLong();
    }

    /**
     * Home, the latest grid reloaded (pulled) once the phone knows where it is, its first card
     * tapped, then the screen that tap started.
     */
    private SaleDetailsActivity openFromGrid() {
        BrowseSalesActivity home = App.launch();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // 0.01 degrees north of the sale gives the 1.1 km distance that the tests check.
        here.setLatitude(LAT + 0.01);
        here.setLongitude(LNG);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        // Sends the fix again on every poll until the app has saved a last location.
        Waits.until(() -> {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return SharedPreferencesHandler.getLastLocation(app) != null;
        });
        // Picks the last LatestSalesFragment among the added fragments, whose view holds the grid.
        LatestSalesFragment latest = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestSalesFragment) {
                latest = (LatestSalesFragment) f;
            }
        }
        RecyclerView grid = (RecyclerView) latest.getView().findViewById(R.id.recycler_view);
        // Lays the grid out on each poll until the first cards appear.
        Waits.until(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 320, 480);
            return grid.getChildCount() > 0;
        });
        ((EasyRefreshLceView) latest.getView()).onRefresh();
        // Waits until the first card's distance reads 1.1 km, which shows that the reloaded cards
        // have the stored location.
        Waits.until(() -> {
            grid.layout(0, 0, 320, 480);
            return grid.getChildCount() > 0 && "1.1 km".equals(
                    ((TextView) grid.getChildAt(0).findViewById(R.id.list_item_distance)).getText().toString());
        });
        grid.getChildAt(0).performClick();
        SaleDetailsActivity details = Robolectric.buildActivity(SaleDetailsActivity.class,
                started(home, SaleDetailsActivity.class)).setup().get();
        // The seller name appears once the sale has loaded.
        Waits.until(() -> !text(details, R.id.sale_profile_name).isEmpty());
        return details;
    }

    /** The next activity the screen started of that class (all when cls is null), skipping others such as the intro. */
    private static Intent started(Activity from, Class<?> cls) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (cls == null || cls.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + cls + " started");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static GoogleMap mapOf(View mapView) {
        // A one-element array lets the lambda store the map delivered by the asynchronous
        // callback.
        GoogleMap[] map = new GoogleMap[1];
        ((com.google.android.gms.maps.MapView) mapView).getMapAsync(m -> map[0] = m);
        // Waits until getMapAsync has delivered the map.
        Waits.until(() -> map[0] != null);
        return map[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the sale as the given device and parses the JSON reply.
     */
    private static JsonObject sale(String device, long id) {
        return json(App.server().call(device, "GET", "sale/" + id, null));
    }

    private static JsonObject profile(String device, long id) {
        return json(App.server().call(device, "GET", "profile/" + id, null));
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
