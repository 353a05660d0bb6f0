/*
 * Exercises the profile screen against the backend from App.server(). setUp resets that backend
 * and builds a small graph on two other devices: a seller with a bio and two sales, and a fan who
 * follows the seller and is followed back. The seller therefore shows one follower and one
 * following. openSeller reaches the seller through a deep link, and list, layout and followButton
 * reach into the tab fragments' lists. started is package-visible, and EditProfileTest also uses
 * it to pick the next recorded activity intent of a class.
 */
package com.allador.android.profile;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.profile.followerlist.following.ProfileFollowingFragment;
import com.allador.android.mvp.profile.sales.ProfileSalesFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Profiles, their tabs and follower lists, following, sharing. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * Device ids of the two other accounts; the server keys each call by this device string.
     */
    private static final String SELLER = "profile-seller";
    private static final String FAN = "profile-fan";

    /**
     * This test's own device, which views the other profiles.
     */
    private String me;
    /**
     * Ids of the seller and fan profiles, read from the server replies in setUp.
     */
    private long sellerId;
    private long fanId;

    @Before
    public void setUp() {
        App.server().reset();
        me = SharedPreferencesHandler.getDeviceId(RuntimeEnvironment.getApplication());
        // The PUT reply carries the seller profile, so its id is read straight from the reply.
        sellerId = call(SELLER, "PUT", "profile", "{\"description\":\"Old lamps and chairs\"}").get("id").getAsLong();
        fanId = call(FAN, "GET", "profile", null).get("id").getAsLong();
        // Two sales give the "2 sales" tab; the first test expects Chair, the later post, at the
        // top of the list.
        for (String title : new String[]{"Lamp", "Chair"}) {
            // priceMicros 5000000 is 5 EUR.
            call(SELLER, "POST", "sale", "{\"title\":\"" + title + "\",\"priceMicros\":5000000,\"currency\":\"EUR\","
                    + "\"location\":{\"lat\":52.37,\"lng\":4.89,\"approximate\":true}}");
        }
        // The fan following the seller and the seller following the fan give the one follower and
        // one following that the tab labels count.
        call(FAN, "POST", "profile/" + sellerId + "/follow", null);
        call(SELLER, "POST", "profile/" + fanId + "/follow", null);
    }

    @Test
    public void aSellersProfileShowsItsHeaderAndTabsAndOpensItsSalesAndFollowers() {
        ProfileActivity profile = openSeller();
        JsonObject seller = call(me, "GET", "profile/" + sellerId, null);

        // The name is the seller label plus visibleId, a number separate from the id used in the
        // tagline link.
        assertEquals(profile.getString(R.string.seller) + " #" + seller.get("visibleId").getAsLong(), text(profile, R.id.toolbar_profile_name));
        assertEquals("shop.example/seller/" + sellerId, text(profile, R.id.toolbar_profile_tagline));
        assertEquals("Old lamps and chairs", text(profile, R.id.toolbar_profile_bio));
        // With no profile photo, the header shows the medium placeholder drawable.
        assertEquals(R.drawable.placeholder_user_medium,
                shadowOf(((ImageView) profile.findViewById(R.id.toolbar_profile_image)).getDrawable()).getCreatedFromResId());
        TabLayout tabs = (TabLayout) profile.findViewById(R.id.tabs);
        // The sales and followers tabs put the count first, while the following tab puts it last.
        assertEquals("2 " + profile.getString(R.string.sales), tabs.getTabAt(0).getText().toString());
        assertEquals("1 " + profile.getString(R.string.followers), tabs.getTabAt(1).getText().toString());
        assertEquals(profile.getString(R.string.following) + " 1", tabs.getTabAt(2).getText().toString());

        RecyclerView sales = list(profile, ProfileSalesFragment.class);
        // layout runs inside the wait, so each poll lays the list out again as items arrive.
        Waits.until(() -> layout(sales).getChildCount() == 2);
        sales.getChildAt(0).performClick();
        // started returns the intent that the click recorded, and building the activity from it
        // opens the sale.
        SaleDetailsActivity sale = Robolectric.buildActivity(SaleDetailsActivity.class, started(profile, SaleDetailsActivity.class)).setup().get();
        Waits.until(() -> "Chair".equals(text(sale, R.id.sale_details_description)));

        RecyclerView followers = list(profile, ProfileFollowingFragment.class);
        Waits.until(() -> layout(followers).getChildCount() == 1);
        // The only row is the fan, so the click opens the fan's profile.
        followers.getChildAt(0).performClick();
        ProfileActivity fan = Robolectric.buildActivity(ProfileActivity.class, started(profile, ProfileActivity.class)).setup().get();
        // The fan's profile is recognised by the fan id in its tagline.
        Waits.until(() -> ("shop.example/seller/" + fanId).equals(text(fan, R.id.toolbar_profile_tagline)));
    }

    @Test
    public void followAndUnfollowFromTheProfileAndFromItsFollowerList() {
        ProfileActivity profile = openSeller();
        TextView follow = (TextView) profile.findViewById(R.id.toolbar_profile_follow_button);
        // This device does not follow the seller yet, so the button offers follow.
        assertEquals(profile.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        Waits.until(() -> profile.getString(R.string.following).equals(follow.getText().toString()));
        // The server reports isFollowedByMe as 1 or 0 for the calling device.
        assertEquals(1, call(me, "GET", "profile/" + sellerId, null).get("isFollowedByMe").getAsInt());
        follow.performClick();
        Waits.until(() -> profile.getString(R.string.follow).equals(follow.getText().toString()));
        assertEquals(0, call(me, "GET", "profile/" + sellerId, null).get("isFollowedByMe").getAsInt());

        RecyclerView followers = list(profile, ProfileFollowingFragment.class);
        Waits.until(() -> layout(followers).getChildCount() == 1);
        // The row's own follow button acts on the fan, which is why the check below reads fanId.
        followButton(followers).performClick();
        // The button is read again after each layout, so the wait sees the row as it is currently
        // bound.
        Waits.until(() -> profile.getString(R.string.following).equals(followButton(layout(followers)).getText().toString()));
        assertEquals(1, call(me, "GET", "profile/" + fanId, null).get("isFollowedByMe").getAsInt());
        followButton(followers).performClick();
        Waits.until(() -> profile.getString(R.string.follow).equals(followButton(layout(followers)).getText().toString()));
        assertEquals(0, call(me, "GET", "profile/" + fanId, null).get("isFollowedByMe").getAsInt());
    }

    @Test
    public void myProfileFromTheDrawerShowsMySalesAndSharesAndCopiesMyLink() {
        // Posting a sale returns ownerId, this device's profile id, which builds the expected
        // link.
        long myId = call(me, "POST", "sale", "{\"title\":\"Bike\",\"priceMicros\":5000000,\"currency\":\"EUR\"}")
                .get("ownerId").getAsLong();
        BrowseSalesActivity home = App.launch();
        ((NavigationView) home.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.menu_my_sales, 0);
        // Runs main-looper tasks due within 300 ms, so the drawer action's intent is recorded
        // before started() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ProfileActivity mine = Robolectric.buildActivity(ProfileActivity.class, started(home, ProfileActivity.class)).setup().get();

        RecyclerView sales = list(mine, ProfileSalesFragment.class);
        Waits.until(() -> layout(sales).getChildCount() == 1);
        // This device has posted one sale, so its sales tab counts one.
        assertEquals("1 " + mine.getString(R.string.sales), ((TabLayout) mine.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        sales.getChildAt(0).performClick();
        // For one's own sale the tap starts MySaleDetailsActivity, and started fails the test if
        // it did not.
        started(mine, MySaleDetailsActivity.class);

        // The shared and copied link is the https form of the tagline text.
        String url = "https://shop.example/seller/" + myId;
        shadowOf(mine).clickMenuItem(R.id.menu_item_share);
        // Share starts an intent of any class; its EXTRA_INTENT is the ACTION_SEND that carries
        // the subject and the link.
        Intent send = started(mine, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(mine.getString(R.string.share_my_profile), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(mine).clickMenuItem(R.id.menu_copy_clipboard);
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the same link on the clipboard and shows the copied_url toast.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(mine.getString(R.string.copied_url), ShadowToast.getTextOfLatestToast());
    }

    private ProfileActivity openSeller() {
        BrowseSalesActivity home = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("allador://owner/" + sellerId)));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(home, ProfileActivity.class)).setup().get();
        // The name fills in once the profile has loaded.
        Waits.until(() -> !text(profile, R.id.toolbar_profile_name).isEmpty());
        return profile;
    }

    /**
     * Returns the list of the first added fragment of the given class, and fails the test when no
     * such fragment is attached.
     */
    private static RecyclerView list(ProfileActivity profile, Class<? extends Fragment> cls) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + cls);
    }

    /**
     * Follow button of the first row; the followers list here has one row.
     */
    private static TextView followButton(RecyclerView followers) {
        return (TextView) followers.getChildAt(0).findViewById(R.id.profile_follower_follow_button);
    }

    /**
     * Lays the list out at 320x640 so it has child views; callers repeat this inside waits.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 640);
        return list;
    }

    /** The next activity the screen started of that class (any when null), skipping others such as the intro. */
    static Intent started(Activity from, Class<?> cls) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (cls == null || next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + cls + " started");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Makes a server call as the given device and parses the reply, which must be a JSON object.
     */
    private static JsonObject call(String device, String method, String path, String body) {
        return new JsonParser().parse(App.server().call(device, method, path, body)).getAsJsonObject();
    }
}
