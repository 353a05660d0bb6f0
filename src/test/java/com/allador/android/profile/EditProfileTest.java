/*
 * Drives the edit-profile screen end to end against the backend held by App.server(). setUp resets
 * that backend and connects this device's profile, and openEditProfile walks from home through the
 * drawer to the profile screen and its edit button. The tests then check the screen's rows, saving
 * the bio, and logging out. openEditProfile keeps the profile screen and the intent that opened
 * the editor in fields, so the first test can hand the editor's result back to the profile screen.
 * tearDown clears the failing mode that the second test turns on.
 */
package com.allador.android.profile;

import android.app.Activity;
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
import com.allador.android.AlladorApplication;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.editprofile.EditProfileActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.testing.App;
import com.allador.android.testing.AppTestRunner;
import com.allador.android.testing.Waits;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit my profile from my profile screen, save the bio, log out. */
@RunWith(AppTestRunner.class)
public class EditProfileTest {

    /**
     * This device's id, used as the caller for each direct server call.
     */
    private String me;
    /**
     * Id of the connected profile: it ends the profile-link row, and the profile in use after
     * logout must have a different id.
     */
    private long myId;
    /**
     * Set by openEditProfile; the first test sends the editor's result back to this screen through
     * the intent kept below.
     */
    private ProfileActivity mine;
    private Intent editIntent;

    @Before
    public void setUp() {
        // Each test starts from an empty backend, so profile ids and saved fields do not carry
        // over.
        App.server().reset();
        me = SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
        // A profile connected before (the Facebook sign-in stand-in's token), so it can be edited.
        String profile = App.server().call(me, "POST", "connect", "{\"facebookAccessToken\":\"standin-facebook-me\"}");
        // The connect reply is a profile JSON object, and its id is read as a long.
        myId = new JsonParser().parse(profile).getAsJsonObject().get("id").getAsLong();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a failing backend does not reach the next test.
        App.server().setFailing(false);
    }

    @Test
    public void editShowsTheSectionsSavesTheBioAndLogsOutWithARefresh() {
        EditProfileActivity edit = openEditProfile();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recycler_view);
        // Nine rows in this order, laid out first so the RecyclerView has children; index 4 is the
        // empty bio field and index 8 the logout row, which the steps below use.
        assertEquals(Arrays.asList(edit.getString(R.string.verify_profile), edit.getString(R.string.facebook),
                edit.getString(R.string.instagram), edit.getString(R.string.profile_description), "",
                edit.getString(R.string.profilelink), "shop.example/seller/" + myId,
                edit.getString(R.string.account), edit.getString(R.string.logout)), texts(layout(rows)));

        ((EditText) rows.getChildAt(4)).setText("Hand-made furniture");
        // Runs the tasks posted to the main looper by the text change, after which the save menu
        // item is expected to be visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_edit_profile_save).isVisible());
        shadowOf(edit).clickMenuItem(R.id.menu_edit_profile_save);
        // The save request completes asynchronously, so the server is polled until the new
        // description appears.
        Waits.until(() -> App.server().call(me, "GET", "profile", null).contains("\"description\":\"Hand-made furniture\""));
        Waits.until(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);

        // The logout row opens a confirm dialog, and its positive button starts the logout.
        layout(rows).getChildAt(8).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until(edit::isFinishing);
        // After logout the editor finishes with ACTIVITY_RESULT_REFRESH, which replaces the
        // RESULT_OK set by the save.
        assertEquals(ProfileActivity.ACTIVITY_RESULT_REFRESH, shadowOf(edit).getResultCode());
        assertFalse(AlladorApplication.getLoginHandler().isLoggedIn());

        // the device is anonymous again: the refresh logs it in to a new profile without the bio
        shadowOf(mine).receiveResult(editIntent, ProfileActivity.ACTIVITY_RESULT_REFRESH, null);
        Waits.until(() -> AlladorApplication.getMaincomponent().loginManager().getProfile().isAnonymous());
        // A different id shows that the refreshed session is not the profile that held the bio.
        assertFalse(myId == AlladorApplication.getMaincomponent().loginManager().getProfile().getId());
    }

    @Test
    public void aFailedLogoutSaysSoAndStaysOnTheScreen() {
        EditProfileActivity edit = openEditProfile();
        RecyclerView rows = layout((RecyclerView) edit.findViewById(R.id.recycler_view));
        // Failing mode is turned on only after the screen has loaded, so the logout is the request
        // that fails.
        App.server().setFailing(true);

        rows.getChildAt(8).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // A failed logout shows this toast and leaves the editor open.
        Waits.until(() -> edit.getString(R.string.edit_profile_logout_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    /** Home, the drawer's My profile, then its edit profile button. */
    private EditProfileActivity openEditProfile() {
        // Launches home; the drawer's menu_my_sales item starts the user's own profile screen.
        BrowseSalesActivity home = App.launch();
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.menu_my_sales, 0);
        // Runs main-looper tasks due within 300 ms, so the intent from the drawer action is
        // recorded before started() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        mine = Robolectric.buildActivity(ProfileActivity.class, ProfileTest.started(home, ProfileActivity.class)).setup().get();
        TextView button = (TextView) mine.findViewById(R.id.toolbar_profile_follow_button);
        // On one's own profile this button reads edit_profile once the profile has loaded, and the
        // click below waits for that.
        Waits.until(() -> mine.getString(R.string.edit_profile).equals(button.getText().toString()));

        button.performClick();
        // Kept so the first test can return a result for this same intent.
        editIntent = ProfileTest.started(mine, EditProfileActivity.class);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, editIntent).setup().get();
        return edit;
    }

    /**
     * Collects each row's text in order; a row that is itself a TextView gives its own text, and
     * any other row gives the text of its social_icon view.
     */
    private static List<String> texts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.social_icon);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * A RecyclerView creates child views only after measure and layout; the exact 320x1600 size
     * leaves room for all nine rows at once.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1600);
        return list;
    }
}
