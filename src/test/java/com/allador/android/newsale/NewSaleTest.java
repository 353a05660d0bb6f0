/*
 * Drives the new-sale flow from the home screen's button through the camera, the description,
 * price and preview steps to publishing, then checks the sale on the test server and in the
 * latest-sales list. Robolectric only records the screens an activity starts, so each helper finds
 * the recorded intent and builds the next activity from it by hand. Permission requests are
 * recorded too, and the tests answer them by calling onRequestPermissionsResult themselves. The
 * camera shadow, the back-camera setup and the click and photo helpers come from SquareCameraTest.
 * Each test resets the shared server first, so sales from other tests never show up in its
 * queries.
 */
package com.allador.android.newsale;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.home.latest.LatestSalesFragment;
import com.allador.android.mvp.newphoto.NewSalePreviewCameraActivity;
import com.allador.android.mvp.newsale.NewSaleActivity;
import com.allador.android.mvp.newsale.fragments.description.NewSaleDescFragment;
import com.allador.android.mvp.newsale.fragments.preview.NewSalePreviewFragment;
import com.allador.android.mvp.newsale.fragments.price.NewSalePriceFragment;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.allador.android.ui.view.ToggleTagList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.allador.android.newsale.SquareCameraTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo from the square camera becomes a published sale. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SquareCameraTest.CameraDevice.class)
public class NewSaleTest {

    /**
     * The application context, used here to reach the location service and the device id the
     * server keys sales by.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the test server and installs the single back camera before each test, because
        // both the server and the camera shadow's static state outlive a test.
        App.server().reset();
        SquareCameraTest.addBackCamera();
    }

    @Test
    public void photoIsPublishedAsASaleThatOpensFirstInTheLatestTab() throws Exception {
        // no sales near the user yet
        BrowseSalesActivity home = App.launch();
        // the user allows the camera when the button asks
        click(home.findViewById(R.id.fab));
        // The button only records a permission request here, so the test must answer it with grant
        // before any camera screen is started.
        ShadowActivity.PermissionsRequest camera = shadowOf(home).getLastRequestedPermission();
        grant(home, camera);
        Intent cameraIntent = startedScreen(home, NewSalePreviewCameraActivity.class);
        NewSalePreviewCameraActivity cameraScreen = SquareCameraTest.startCamera(cameraIntent);
        Intent saleIntent = takePhoto(cameraScreen);
        // Robolectric does not launch the intent the camera recorded, so the new-sale screen is
        // built and set up from that intent directly.
        NewSaleActivity sale = Robolectric.buildActivity(NewSaleActivity.class, saleIntent).setup().get();

        describe(sale, "Red bicycle with basket");
        click(sale.findViewById(R.id.newsale_price_currency_picker));
        ListView currencies = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Linear search for the EUR row in the currency dialog's adapter; the list must contain
        // it, or getItem runs past its end and the test fails.
        int eur = 0;
        while (!"EUR".equals(currencies.getAdapter().getItem(eur))) {
            eur++;
        }
        currencies.performItemClick(null, eur, eur);
        price(sale, "250");
        // Price 250 is accepted, so the flow moves on to the preview fragment; publishing is only
        // tapped once its button is enabled.
        Waits.until(() -> shown(sale) instanceof NewSalePreviewFragment);
        Waits.until(() -> sale.findViewById(R.id.newsale_preview_publish).isEnabled());
        ToggleTagList tags = (ToggleTagList) sale.findViewById(R.id.newsale_preview_tags);
        // The description's words become the active tags, lower-cased and in order: "Red bicycle
        // with basket" gives red, bicycle, with, basket.
        Waits.until(() -> texts(tags.getActiveTags()).equals(Arrays.asList("red", "bicycle", "with", "basket")));

        // The last known GPS fix must be in place before publish is tapped, because that is the
        // location the posted sale is checked against below.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.91);
        here.setLongitude(10.75);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(sale.findViewById(R.id.newsale_preview_publish));
        ShadowActivity.PermissionsRequest location = shadowOf(sale).getLastRequestedPermission();
        // Publishing asks for both coarse and fine location, in that order, and nothing more.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                location.requestedPermissions);
        grant(sale, location);
        Waits.until(sale::isFinishing);
        assertEquals(sale.getString(R.string.published_sale), ShadowToast.getTextOfLatestToast());

        // Reads the user's own sales back from the test server, as this device, and takes the
        // first one in the result array.
        JsonObject posted = new JsonParser().parse(App.server().call(SharedPreferencesHandler.getDeviceId(app),
                "GET", "sale?mine=1&sort=1&start=0&pageSize=20", null)).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Red bicycle with basket", posted.get("title").getAsString());
        // Prices are stored in micros: 250 × 1,000,000 = 250,000,000.
        assertEquals(250000000L, posted.get("priceMicros").getAsLong());
        assertEquals("EUR", posted.get("currency").getAsString());
        assertEquals(59.91, posted.getAsJsonObject("location").get("lat").getAsDouble(), 1e-6);
        assertEquals(10.75, posted.getAsJsonObject("location").get("lng").getAsDouble(), 1e-6);
        // One tag per word of the description: four words, four tags.
        assertEquals(4, posted.getAsJsonArray("tags").size());
        try (InputStream image = new URL(posted.get("imageUrl").getAsString()).openStream()) {
            // The stored image starts with the bytes 0xFF 0xD8, the JPEG start-of-image marker.
            assertEquals(0xFF, image.read());
            assertEquals(0xD8, image.read());
        }

        // the results go back the way the screens were opened
        shadowOf(cameraScreen).receiveResult(saleIntent, shadowOf(sale).getResultCode(), shadowOf(sale).getResultIntent());
        assertTrue(cameraScreen.isFinishing());
        // The camera screen's result goes back to home, which must then show the new sale as the
        // only item in the latest-sales list.
        shadowOf(home).receiveResult(cameraIntent, shadowOf(cameraScreen).getResultCode(), shadowOf(cameraScreen).getResultIntent());
        RecyclerView latest = (RecyclerView) fragment(home, LatestSalesFragment.class).getView().findViewById(R.id.recycler_view);
        Waits.until(() -> latest.isShown() && latest.getChildCount() == 1);
        assertEquals("Red bicycle with basket", text(latest.getChildAt(0), R.id.list_item_title));
    }

    @Test
    public void tooShortDescriptionShowsTheToastAndStays() {
        NewSaleActivity sale = openNewSale();

        // Two letters with spaces around them are refused: a toast asks for a longer description
        // and the description fragment stays on screen.
        describe(sale, " ab ");
        assertEquals(sale.getString(R.string.longer_description), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(sale) instanceof NewSaleDescFragment);

        // A two-word description is accepted and the flow moves on to the price step.
        describe(sale, "Red bike");
        Waits.until(() -> shown(sale) instanceof NewSalePriceFragment);
    }

    @Test
    public void priceStepRefusesAnEmptyOrNegativePrice() {
        NewSaleActivity sale = openNewSale();
        describe(sale, "Red bike");
        Waits.until(() -> shown(sale) instanceof NewSalePriceFragment);

        // An empty price and a negative one each get their own toast.
        price(sale, "");
        assertEquals(sale.getString(R.string.must_set_price), ShadowToast.getTextOfLatestToast());
        price(sale, "-5");
        assertEquals(sale.getString(R.string.new_sale_price_lower_then_zero), ShadowToast.getTextOfLatestToast());
        // Waits before checking, so a price that was wrongly accepted would have had time to move
        // the flow on to the preview.
        Waits.idle(200);
        assertTrue(shown(sale) instanceof NewSalePriceFragment);

        // Zero is the lowest price accepted: it leads to the preview step.
        price(sale, "0");
        Waits.until(() -> shown(sale) instanceof NewSalePreviewFragment);
    }

    // ------------------------------------------------------------------ helpers

    /** From the home screen's button (camera allowed): the new-sale screen for a photo just taken. */
    private static NewSaleActivity openNewSale() {
        // openCamera grants camera and storage permission first, so no permission dialog gets in
        // the way.
        NewSalePreviewCameraActivity camera = SquareCameraTest.openCamera(App.launch());
        return Robolectric.buildActivity(NewSaleActivity.class, takePhoto(camera)).setup().get();
    }

    /** Takes a picture, keeps it as it is, and returns the new-sale screen the camera starts. */
    private static Intent takePhoto(NewSalePreviewCameraActivity camera) {
        // The camera delivers its picture through the shadow's JPEG callback, and editedImage
        // waits until the edit step shows it; finish then starts the new-sale screen.
        click(camera.findViewById(R.id.capture_image_button));
        SquareCameraTest.editedImage(camera);
        click(camera.findViewById(R.id.finish));
        return startedScreen(camera, NewSaleActivity.class);
    }

    /**
     * Waits for the description fragment first, because the flow may still be moving to it after
     * the previous step.
     */
    private static void describe(NewSaleActivity sale, String description) {
        Waits.until(() -> shown(sale) instanceof NewSaleDescFragment);
        ((EditText) sale.findViewById(R.id.newsale_desc_editdescription)).setText(description);
        click(sale.findViewById(R.id.newsale_desc_proceed));
    }

    /**
     * Unlike describe, there is no wait here; the caller must already be on the price step.
     */
    private static void price(NewSaleActivity sale, String price) {
        ((EditText) sale.findViewById(R.id.newsale_price_priceinput)).setText(price);
        click(sale.findViewById(R.id.newsale_price_proceed));
    }

    /**
     * The step on screen is whichever fragment currently sits in the new-sale screen's container.
     */
    private static Fragment shown(NewSaleActivity sale) {
        return sale.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Drains the activity's queue of started intents until one targets the given class; the
     * intents it skips are consumed, and none matching fails the test.
     */
    private static Intent startedScreen(Activity from, Class<?> screen) {
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                return started;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The user allows what the screen asked for. */
    private static void grant(Activity screen, ShadowActivity.PermissionsRequest request) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * The first fragment of the given class among the home screen's fragments; none fails the
     * test.
     */
    private static <T extends Fragment> T fragment(BrowseSalesActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Tag texts in list order, so they can be compared with an expected list of words.
     */
    private static List<String> texts(List<Tag> tags) {
        List<String> texts = new ArrayList<>();
        for (Tag tag : tags) {
            texts.add(tag.getText());
        }
        return texts;
    }
}
