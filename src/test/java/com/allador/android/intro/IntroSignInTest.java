/*
 * Covers the first launch: the launcher starts the intro for a result, the intro's pages ask for
 * location and offer sign-in, and the intro's result sends the launcher to a sale named in the
 * install referrer. Sign-in runs through ConnectActivity, built by hand from the intent each
 * screen starts, and is checked by its result code and by the profile the test server reports for
 * this device. A fourth test reaches sign-in from the user's own profile and disconnects in the
 * edit-profile screen. The main looper is idled by hand wherever pages or dialogs advance through
 * posted work.
 */
package com.allador.android.intro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.connect.ConnectActivity;
import com.allador.android.mvp.editprofile.EditProfileActivity;
import com.allador.android.mvp.intro.IntroActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first launch's intro, sign-in with Facebook and with Instagram. */
@RunWith(AppTestRunner.class)
public class IntroSignInTest {

    /**
     * This device's id; server calls made under it read the profile the app signs in.
     */
    private String me;

    @Before
    public void setUp() {
        App.server().reset();
        me = SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theFirstLaunchShowsTheIntroAndPostsTheInstallsTrackingCodes() {
        // A sale by another device, whose id the referrer carries as instanceId.
        long saleId = call("intro-seller", "POST", "sale", "{\"title\":\"Lamp\",\"priceMicros\":5000000,\"currency\":\"EUR\","
                + "\"location\":{\"lat\":52.37,\"lng\":4.89,\"approximate\":true}}").get("id").getAsLong();
        // The referrer broadcast is sent and its receiver run before the launch, so the intro's
        // end can act on it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("referrer", "utm_source=flyer&utm_campaign=spring&instanceId=" + saleId));
        shadowOf(Looper.getMainLooper()).idle();
        BrowseSalesActivity home = App.launch();
        IntroActivity intro = intro(home).get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Five seconds of posted work move the pager from page 0 to page 1 without any touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
        intro.findViewById(R.id.intro_2_location_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        assertEquals(Arrays.asList(PermissionProvider.locationPerms), Arrays.asList(asked.requestedPermissions));
        // Permissions are granted before the result is delivered, so the intro finds them held;
        // each 0 in the results is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionProvider.locationPerms);
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(View.GONE, intro.findViewById(R.id.intro_2_location_button).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_2_location_granted).getVisibility());
        intro.findViewById(R.id.intro_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the last page the skip button offers to skip without login, both sign-in buttons
        // show, and continue stays hidden while the user is unsigned.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.skip_without_login), ((TextView) intro.findViewById(R.id.intro_skip)).getText().toString());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_3_facebook_login).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_3_instragram_login).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.intro_3_continue_button).getVisibility());

        // Skip on the last page finishes the intro; handing its result back makes the launcher
        // open the referred sale.
        intro.findViewById(R.id.intro_skip).performClick();
        assertTrue(intro.isFinishing());
        returnResult(home, intro);
        Intent sale = shadowOf(home).getNextStartedActivity();
        assertEquals(SaleDetailsActivity.class.getName(), sale.getComponent().getClassName());
        // The tracking codes reach the server in the background, so the check waits for the
        // campaign before checking the source.
        Waits.until(() -> App.server().trackingCodes(me).contains("spring"));
        assertTrue(App.server().trackingCodes(me).contains("\"utm_source\":\"flyer\""));

        // Drains the launcher's queue; the second launch must start nothing, so the intro shows
        // only on the first.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        BrowseSalesActivity later = App.launch();
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void facebookSignInFromTheIntroConnectsTheProfile() {
        ActivityController<IntroActivity> shown = intro(App.launch());
        IntroActivity intro = shown.get();
        intro.findViewById(R.id.intro_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(R.id.intro_3_facebook_login).performClick();
        // The intro is paused and stopped as if covered by the sign-in screen, so the restart
        // below runs its return path.
        shown.pause().stop();
        // Built from the intent the intro started, ConnectActivity finishes on its own once
        // sign-in is done.
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        Waits.until(screen::isFinishing);
        assertEquals(BaseAlladorActivity.ACTIVITY_RESULT_REFRESH, shadowOf(screen).getResultCode());
        // isAnonymous 0 means the server now holds this device's profile as connected.
        assertEquals(0, call(me, "GET", "profile", null).get("isAnonymous").getAsInt());

        // Back on screen, the intro shows continue in place of the Facebook button.
        shown.restart().start().resume();
        assertEquals(View.GONE, intro.findViewById(R.id.intro_3_facebook_login).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_3_continue_button).getVisibility());
    }

    @Test
    public void instagramSignInGoesThroughTheBrowserAndComesBackByTheAppLink() {
        IntroActivity intro = intro(App.launch()).get();
        intro.findViewById(R.id.intro_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(R.id.intro_3_instragram_login).performClick();
        // The first ConnectActivity hands off to the browser at Instagram's host and finishes.
        ConnectActivity start = Robolectric.buildActivity(ConnectActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        Intent browser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("api.instagram.com", browser.getData().getHost());
        assertEquals("allador://instagramlogin", browser.getData().getQueryParameter("redirect_uri"));
        assertTrue(start.isFinishing());

        // The redirect returns to the launcher as an app link with the token in the URI fragment,
        // and the launcher forwards it to a new ConnectActivity.
        BrowseSalesActivity back = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("allador://instagramlogin#access_token=ig-token-1")));
        ConnectActivity result = Robolectric.buildActivity(ConnectActivity.class, started(back, ConnectActivity.class)).setup().get();
        Waits.until(result::isFinishing);
        assertEquals(BaseAlladorActivity.ACTIVITY_RESULT_REFRESH, shadowOf(result).getResultCode());
        assertEquals(0, call(me, "GET", "profile", null).get("isAnonymous").getAsInt());
    }

    @Test
    public void facebookFromMyProfileShowsInEditProfileWhereItIsDisconnected() {
        BrowseSalesActivity home = App.launch();
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.menu_my_sales, 0);
        // Opens the user's own profile from the drawer; the idle lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ProfileActivity mine = Robolectric.buildActivity(ProfileActivity.class, started(home, ProfileActivity.class)).setup().get();
        TextView button = (TextView) mine.findViewById(R.id.toolbar_profile_follow_button);
        // An anonymous profile's button offers to create a profile; after sign-in it offers to
        // edit it.
        Waits.until(() -> mine.getString(R.string.create_profile).equals(button.getText().toString()));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.login_facebook).performClick();
        Intent connect = started(mine, ConnectActivity.class);
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class, connect).setup().get();
        Waits.until(screen::isFinishing);
        // The sign-in result is delivered to the profile screen by hand, as the system would on
        // return.
        shadowOf(mine).receiveResult(connect, shadowOf(screen).getResultCode(), null);
        Waits.until(() -> mine.getString(R.string.edit_profile).equals(button.getText().toString()));

        button.performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, started(mine, EditProfileActivity.class)).setup().get();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recycler_view);
        // Row 1's switch is on after the sign-in; row 2's is off.
        assertTrue(socialSwitch(rows, 1).isChecked());
        assertFalse(socialSwitch(rows, 2).isChecked());

        // With the server failing, a disconnect shows the failure toast and leaves the switch on.
        App.server().setFailing(true);
        socialSwitch(rows, 1).performClick();
        Waits.until(() -> edit.getString(R.string.disconnect_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(socialSwitch(rows, 1).isChecked());
        App.server().setFailing(false);

        socialSwitch(rows, 1).performClick();
        // Once the server reports the profile anonymous again, the screen must set RESULT_OK and
        // turn the switch off.
        Waits.until(() -> call(me, "GET", "profile", null).get("isAnonymous").getAsInt() == 1);
        Waits.until(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);
        assertFalse(socialSwitch(rows, 1).isChecked());
        // A new edit screen reads the state afresh and also shows the switch off.
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class, EditProfileActivity.createInstance(mine)).setup().get();
        assertFalse(socialSwitch((RecyclerView) again.findViewById(R.id.recycler_view), 1).isChecked());
    }

    /** The on/off switch of the list's row, after a layout pass. */
    private static SwitchCompat socialSwitch(RecyclerView rows, int row) {
        // The list is measured and laid out by hand at 320 by 1600 so it creates its row views;
        // row is a child index counted from the top of the unscrolled list.
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 1600);
        return (SwitchCompat) rows.getChildAt(row).findViewById(R.id.social_name);
    }

    /** The intro the launcher started for a result. */
    private static ActivityController<IntroActivity> intro(BrowseSalesActivity home) {
        // The launcher must have started IntroActivity for a result; setup() then runs the intro
        // through resume.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(IntroActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(IntroActivity.class, started.intent).setup();
    }

    private static void returnResult(Activity home, Activity intro) {
        // Hands the intro's result code and data back to the launcher for the intro's own intent.
        shadowOf(home).receiveResult(intro.getIntent(), shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent intent;
        // Started intents of other classes are popped and discarded until one matches; if none
        // does, an AssertionError follows.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + cls);
    }

    private static JsonObject call(String device, String method, String path, String json) {
        // Each server answer is read as a JSON object.
        return new JsonParser().parse(App.server().call(device, method, path, json)).getAsJsonObject();
    }
}
