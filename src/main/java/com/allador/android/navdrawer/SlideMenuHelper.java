/*
 * Runs an activity's navigation drawer. It sets up the action-bar toggle, fills the drawer header
 * with the profile name and image stored in shared preferences, sets a custom font on the menu
 * titles, and turns menu selections into activity launches. The constructor prepares the toggle,
 * and setupDrawerContent must then be given the NavigationView; until that call, setActiveMenuItem
 * does nothing and no header views exist. The header is refreshed when registerListener is called,
 * and also on each UpdateProfileUIEvent that arrives while registered. registerListener and
 * unregisterListener therefore mark the span during which bus events are received. Each launch is
 * posted on a handler with a short delay so that the drawer closes first.
 */
package com.allador.android.navdrawer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.UpdateProfileUIEvent;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.favorites.FavoritesActivity;
import com.allador.android.mvp.message.messages.MessagesActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.settings.SettingsActivity;
import com.allador.android.ui.span.CustomTypefaceSpan;
import com.allador.android.ui.textviews.GothamMediumTextView;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.Log;
import com.allador.android.util.StringUtil;
import com.squareup.otto.Subscribe;

public class SlideMenuHelper {

    /**
     * These are menu positions, not item ids, because setActiveMenuItem looks up items by their
     * index in the menu.
     */
    public static final int MENU_ITEM_BROWSE = 0;
    public static final int MENU_ITEM_FAVORITES = 1;
    public static final int MENU_ITEM_MESSAGES = 2;
    public static final int MENU_ITEM_MY_PROFILE = 3;
    private static final String TAG = "SlideMenuHelper";
    /**
     * A Handler created with no arguments is bound to the Looper of the thread that builds this
     * helper, so delayed launches run on that thread.
     */
    private final Handler mDrawerHandler = new Handler();
    private BaseAlladorActivity activity;
    private final AlladorBus bus;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private TextView appVersionText;
    private final ActionBar mActionBar;
    private String profileImageUrl;
    private ImageView profileImageView;
    private String profileName;
    private TextView profileNameText;
    private ImageView profileContainerImage;
    /**
     * Set the first time a non-empty image URL is seen while the container image view exists, and
     * never reset, so that branch in updateHeaderContent runs at most once per helper.
     */
    private boolean loadedProfileImage = false;
    ManualActionBarDrawerToggle drawerToggle;
    /**
     * Decides what checkMenuItem does for the home button: true opens the drawer, false sends the
     * activity back.
     */
    private final boolean homeIsMenu;

    /**
     * The activity must already have a support action bar, because it is used at once. When
     * enableDrawerIndicator is true, the home icon becomes the menu drawable; otherwise the drawer
     * indicator is turned off. syncState runs last so the indicator matches whether the drawer is
     * currently open.
     */
    public SlideMenuHelper(BaseAlladorActivity activity, AlladorBus bus, DrawerLayout drawerLayout, boolean enableDrawerIndicator) {
        this.activity = activity;
        mDrawerLayout = drawerLayout;

        this.bus = bus;

        mActionBar = this.activity.getSupportActionBar();
        homeIsMenu = enableDrawerIndicator;

        drawerToggle = new ManualActionBarDrawerToggle(
                activity,
                drawerLayout,
                R.string.drawer_open,
                R.string.drawer_close
        );
        mActionBar.setDisplayHomeAsUpEnabled(true);
        if (enableDrawerIndicator) {
            drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        } else {
            drawerToggle.setDrawerIndicatorEnabled(false);
        }
        drawerToggle.syncState();
    }

    /**
     * itemPosition is a zero-based index into the menu, matching the MENU_ITEM_ constants above.
     */
    public void setActiveMenuItem(int itemPosition) {
        if (mNavigationView != null) {
            mNavigationView.getMenu().getItem(itemPosition).setChecked(true);
        }
    }

    /**
     * The state check keeps the animation from replaying when the up arrow is already shown.
     */
    public void showBack() {
        if (drawerToggle.getCurrentState() != ManualActionBarDrawerToggle.State.UP_ARROW)
            drawerToggle.animateToBackArrow();
    }

    /**
     * Mirrors showBack: it animates to the menu icon only when that icon is not already showing.
     */
    public void showHome() {
        if (drawerToggle.getCurrentState() != ManualActionBarDrawerToggle.State.MENU)
            drawerToggle.animateToMenu();
    }

    public boolean isShowingBack() {
        return drawerToggle.getCurrentState() == ManualActionBarDrawerToggle.State.UP_ARROW;
    }

    /**
     * Stores the view for setActiveMenuItem, inflates and fills the header, sets the font on every
     * top-level item, and then installs the selection listener.
     */
    public void setupDrawerContent(NavigationView navigationView) {
        mNavigationView = navigationView;

        setupDrawerHeader(navigationView);

        setupMenuItemFont(navigationView.getMenu());

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // The launch is scheduled before the drawer closes, so the close animation
                        // runs during the handler delay; returning true shows the item as
                        // selected.
                        performAction(menuItem.getItemId());
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    private void setupMenuItemFont(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            applyFontToMenuItem(menu.getItem(i));
        }
    }

    /**
     * The span covers the whole title, from 0 to its length; INCLUSIVE_INCLUSIVE means text later
     * inserted at either end also takes the font.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = GothamMediumTextView.getFont(AlladorApplication.getContext());
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * An id missing from the header layout yields a null view, and updateHeaderContent skips null
     * views.
     */
    public void setupDrawerHeader(NavigationView navView) {
        View view = navView.inflateHeaderView(R.layout.drawer_header);
        profileImageView = (ImageView) view.findViewById(R.id.nav_drawer_profile_image);
        profileNameText = (TextView) view.findViewById(R.id.nav_drawer_profile_name);
        profileContainerImage = (ImageView) view.findViewById(R.id.nav_drawer_header_main_image);

        updateHeaderContent();
    }

    /**
     * The != tests compare references, not text, so the header refreshes whenever either
     * preference read returns a different object from the cached one.
     */
    private void checkForUpdatedValues() {
        if (profileName != SharedPreferencesHandler.getProfileName(activity)
                || profileImageUrl != SharedPreferencesHandler.getProfileImageUrl(activity)) {
            updateHeaderContent();
        }
    }

    /**
     * Caches the freshly read values for checkForUpdatedValues. The name is written only when it
     * is non-null. The profile image falls back to the placeholder drawable whenever
     * StringUtil.isEmpty reports the URL as empty.
     */
    private void updateHeaderContent() {

        profileName = SharedPreferencesHandler.getProfileName(activity);
        profileImageUrl = SharedPreferencesHandler.getProfileImageUrl(activity);
        Log.d(TAG, "Updating header content");
        Log.d(TAG, "Profile name: " + profileName);
        Log.d(TAG, "ProfileImageUrl: " + profileImageUrl);
        if (profileName != null && profileNameText != null) {
            Log.d(TAG, "Set profilename");
            profileNameText.setText(profileName);
        }
        if (profileImageView != null) {
            if (!StringUtil.isEmpty(profileImageUrl)) {
                Log.d(TAG, "Set image");
                DisplayImageUtil.displayImage300(profileImageUrl, profileImageView);
            } else {
                profileImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.placeholder_user_medium));
            }
        }
        if (profileContainerImage != null) {
            if (!StringUtil.isEmpty(profileImageUrl) && !loadedProfileImage) {
                Log.d(TAG, "Trying to load profile image");
                loadedProfileImage = true;
            }
        }

    }

    public void update() {

    }

    /**
     * Maps a drawer item id to an Intent. Browse also finishes the current activity, so the
     * activity is not left beneath the new one. If the login manager has no profile, or the id is
     * unknown, no intent is built and only the drawer closes.
     */
    private void performAction(final int itemId) {
        Intent intent = null;
        boolean finish = false;
        boolean newSale = false;
        switch (itemId) {
            case R.id.menu_browse:
                intent = BrowseSalesActivity.createInstance(activity);
                finish = true;
                break;
            case R.id.menu_favorites:
                activity.getLogger().logEvent(activity.getLogName() + " -> FAVORITES");
                intent = FavoritesActivity.createInstance(activity);
                break;
            case R.id.menu_messages:
                activity.getLogger().logEvent(activity.getLogName() + " -> MESSAGES");
                intent = new Intent(activity, MessagesActivity.class);
                break;
            case R.id.menu_my_sales:
                activity.getLogger().logEvent(activity.getLogName() + " -> MY PROFILE");
                if (activity.getAlladorLoginManager().getProfile() != null) {
                    intent = ProfileActivity.init(activity, activity.getAlladorLoginManager().getProfile().getId(), true);
                }
                break;
            case R.id.settings:
                intent = SettingsActivity.createInstance(activity);
                break;
            default:
                break;
        }

        if (intent != null) {
            final Intent startIntent = intent;
            final boolean finishActivity = finish;
            final boolean newSaleActivity = newSale;
            // Drops any launch still pending from an earlier tap, so quick repeated selections
            // start only the last one.
            mDrawerHandler.removeCallbacksAndMessages(null);
            // Delay the start so the drawer can close first
            mDrawerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!newSaleActivity) {
                        activity.startActivity(startIntent);
                        if (finishActivity)
                            activity.finish();
                    } else {
                        activity.startActivityForResult(startIntent, BaseAlladorActivity.REQUEST_NEW_SALE);
                    }
                }
            }, 250);
        }
        closeMenu();
    }

    public void openMenu() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    public void closeMenu() {
        mDrawerLayout.closeDrawers();
    }


    /**
     * Returns true only for the home item, which either opens the drawer or triggers back
     * navigation depending on homeIsMenu; any other item returns false so the caller can handle
     * it.
     */
    public boolean checkMenuItem(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            handled = true;
            if (homeIsMenu) {
                openMenu();
            } else {
                Log.d(TAG, "NAVIGATING BACK");
                activity.onBackPressed();
            }
        }
        return handled;
    }

    /**
     * After registering, this catches up on any profile change made while unregistered, since bus
     * events posted in that gap were not delivered here.
     */
    public void registerListener() {
        bus.register(this);
        checkForUpdatedValues();
    }

    public void unregisterListener() {
        bus.unregister(this);
    }

    /**
     * Called by the bus only while registered; the header is rebuilt from shared preferences, and
     * the event's contents are not read.
     */
    @Subscribe
    public void onEvent(UpdateProfileUIEvent event) {
        Log.d(TAG, "Update login event");
        updateHeaderContent();
    }

}
