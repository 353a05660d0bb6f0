/*
 * Shows one user's profile: a collapsing header with name, link, bio, avatar and an action button,
 * above a three-tab pager of sales and follower lists, while an injected ProfilePresenter does the
 * loading and the actions. onCreate reads which profile to show from the intent that one of the
 * static init methods built, sets up the toolbar and pager, then attaches the presenter and calls
 * its init. The presenter answers through the ProfileView methods; showProfile stores the profile,
 * fills the header and rewrites the tab titles with counts. Scrolling the app bar fades a compact
 * title in and out, and results from the edit and connect screens ask the presenter to refresh.
 */
package com.allador.android.mvp.profile;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.connect.ConnectActivity;
import com.allador.android.mvp.connect.enums.ConnectSource;
import com.allador.android.mvp.connect.enums.ConnectType;
import com.allador.android.mvp.connect.views.LoginPopupView;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.editprofile.EditProfileActivity;
import com.allador.android.mvp.profile.followerlist.followedby.ProfileFollowedByFragment;
import com.allador.android.mvp.profile.followerlist.followedby.ProfileFollowedByFragmentBuilder;
import com.allador.android.mvp.profile.followerlist.following.ProfileFollowingFragment;
import com.allador.android.mvp.profile.followerlist.following.ProfileFollowingFragmentBuilder;
import com.allador.android.mvp.profile.sales.ProfileSalesFragment;
import com.allador.android.mvp.profile.sales.ProfileSalesFragmentBuilder;
import com.allador.android.ui.fragmentadapter.SimplePagerAdapter;
import com.allador.android.ui.textviews.GothamBookTextView;
import com.allador.android.ui.textviews.GothamMediumTextView;
import com.allador.android.ui.view.ProfileChangeView;
import com.allador.android.ui.view.YellowButton;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.AlladorUtil;
import com.allador.android.util.StringUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ProfileActivity extends MvpBaseActivity implements ProfileView, AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {

    public static final String TAG = "ProfileActivity";

    public static final String LOG_NAME = "PROFILE";

    /**
     * Callers pass either the id together with the is-me flag, or a Parceler-wrapped Profile under
     * ARG_PROFILE; onCreate checks the id-and-flag pair first.
     */
    private static final String ARG_PROFILE_ID = "arg_profile_id";
    public static final String ARG_PROFILE = "arg_profile";
    private static final String ARG_PROFILE_IS_ME = "arg_profile_is_me";

    private final static int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Fraction of the app bar's total scroll range past which the compact title fades in; at or
     * below it the title fades out.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.7f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.5f;

    @Inject
    ProfilePresenter presenter;

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    TabLayout tabs;
    /**
     * Holds the three pages in the order sales, following, followed-by; updateViewPager and
     * onPageSelected rely on positions 0, 1 and 2 meaning exactly these pages.
     */
    private SimplePagerAdapter pagerAdapter;

    private ProfileSalesFragment profilesSalesFragment;
    private ProfileFollowingFragment profileFollowingFragment;
    private ProfileFollowedByFragment profileFollowedByFragment;

    @Bind(R.id.toolbar_custom_title)
    TextView customTitle;

    @Bind(R.id.toolbar_profile_image_background)
    ImageView profileBackground;
    @Bind(R.id.toolbar_profile_image)
    ImageView profileImage;
    @Bind(R.id.toolbar_profile_name)
    TextView profileName;
    @Bind(R.id.toolbar_profile_tagline)
    TextView profileTagline;
    @Bind(R.id.toolbar_profile_bio)
    TextView profileBio;
    @Bind(R.id.toolbar_profile_follow_button)
    YellowButton profileFollow;

    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;
    /**
     * True while customTitle has been faded in; it keeps each offset change from restarting the
     * same animation.
     */
    private boolean displayingToolbarTitle = false;

    /**
     * These stay 0 and false when the intent has no extras, and they are passed on unchanged to
     * the fragments and the presenter.
     */
    private long profileId;
    private boolean isMe;
    /**
     * Null until the intent carries a wrapped profile or the presenter calls showProfile; the
     * title fade, the first tab counts and the button click all skip their work while it is null.
     */
    private Profile profile;

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the intent
        if(getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // When both forms are present, the id-and-flag pair wins. The Profile-taking init
            // writes only ARG_PROFILE and the flag, so its intents fall to the second branch,
            // which takes the id and ownership from the profile itself.
            if (extras.containsKey(ARG_PROFILE_ID) && extras.containsKey(ARG_PROFILE_IS_ME)) {
                profileId = extras.getLong(ARG_PROFILE_ID);
                isMe = extras.getBoolean(ARG_PROFILE_IS_ME);
            } else if (extras.containsKey(ARG_PROFILE)) {
                profile = (Profile) Parcels.unwrap(extras.getParcelable(ARG_PROFILE));
                profileId = profile.getId();
                isMe = profile.isMe();
            } else {
                com.allador.android.util.Log.w(TAG, "No profile retrieved, quit activity");
                finish();
            }
            if (isMe) {
                getLogger().logEvent(getLogName(), "MY PROFILE");
            } else {
                getLogger().logEvent(getLogName(), "NOT MY PROFILE");
            }
        }
        // Everything below reads view fields that ProfileActivity$$ViewBinder.bind assigns, so the
        // binding has to have happened before these lines run.
        setContentView(R.layout.act_profile);
        appBarLayout.addOnOffsetChangedListener(this);
        // The title starts hidden; handleAlphaOnTitle fades it in once the header is mostly
        // collapsed.
        customTitle.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        setupToolbar();
        setupViewPager();

        // Load data
        presenter.attachView(this);
        presenter.init(isMe, profileId, profile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu item maps to one presenter call; any other item, including the home/up button
        // enabled in setupToolbar, goes to the base class.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                presenter.shareProfile();
                handled = true;
                break;
            case R.id.menu_copy_clipboard:
                presenter.saveUrlToClipboard();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        // Builds a component for this screen on top of the application's MainComponent and fills
        // the presenter field; presenter stays null until this has run.
        DaggerProfileComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .profileModule(new ProfileModule())
                .build().inject(this);
    }

    private void setupViewPager() {
        initViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page from the adapter's page titles, so it
        // has to run after initViewPager has set the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initViewPager(ViewPager viewPager) {
        // These are the plain titles for the first pass; updateViewPager adds counts when a
        // profile is already known.
        String profileSalesTitle = getString(R.string.sales);
        String followingTitle = getString(R.string.followers);
        String followedByTitle = getString(R.string.following);

        pagerAdapter = new SimplePagerAdapter(getSupportFragmentManager());

        // Each fragment gets the same isMe and profileId, and the fields keep references to them
        // so refreshSales and refeshFragments can reach them later.
        profilesSalesFragment = ProfileSalesFragmentBuilder.newProfileSalesFragment(isMe, profileId);
        pagerAdapter.addFrag(profilesSalesFragment, profileSalesTitle);

        profileFollowingFragment = ProfileFollowingFragmentBuilder.newProfileFollowingFragment(isMe, profileId);
        pagerAdapter.addFrag(profileFollowingFragment, followingTitle);

        profileFollowedByFragment = ProfileFollowedByFragmentBuilder.newProfileFollowedByFragment(isMe, profileId);
        pagerAdapter.addFrag(profileFollowedByFragment, followedByTitle);

        // Only a profile passed in the intent is known this early; refresh is false because
        // setupViewPager connects the tabs afterwards.
        if (profile != null) {
            updateViewPager(profile, false);
        }

        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay created while the pager exists.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when the bar is fully expanded and negative while it collapses. For
        // example, a 400 px range at offset -300 gives 0.75, which is past 0.7, so the title
        // shows. With a zero range the division gives NaN or infinity; NaN compares false, so the
        // title hides.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
    }

    private void handleAlphaOnTitle(float percentage) {
        if (percentage > PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            // The title needs a display name, so nothing shows before a profile is known, even
            // when the bar is collapsed; it appears on the next offset change after loading.
            if (!displayingToolbarTitle && profile != null) {
                com.allador.android.util.Log.d(TAG, "show title");
                displayingToolbarTitle = true;
                customTitle.setText(profile.getDisplayName());
                startAlphaAnimation(customTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
            }
        } else {
            if (displayingToolbarTitle) {
                com.allador.android.util.Log.d(TAG, "Hide title");
                startAlphaAnimation(customTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                displayingToolbarTitle = false;
            }
        }
    }

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        // Only VISIBLE fades in and any other value fades out. The view's own visibility property
        // is never changed, and fill-after keeps the final alpha once the animation ends.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    @Override
    public void showProfile(Profile profile) {
        // The profile is stored first so that later clicks, title fades and getProfile see the
        // newest data.
        this.profile = profile;
        displayProfile(profile);
        // Passing refresh true runs setupWithViewPager again so the tabs that already exist pick
        // up the new titles.
        updateViewPager(profile, true);
    }

    private void updateViewPager(Profile profile, boolean refresh) {
        String profileSalesTitle = getString(R.string.sales);
        String followingTitle = getString(R.string.followers);
        String followedByTitle = getString(R.string.following);

        if (profile != null) {
            // The sales and following counts go before the label and the followed-by count after
            // it, each clipped by formatTabCount; for example, 150 sales gives "99+" followed by
            // the sales label.
            profileSalesTitle = formatTabCount(profile.getNumSales()) + " " + profileSalesTitle;
            followingTitle = formatTabCount(profile.getNumFollowingMe()) + " " + followingTitle;
            followedByTitle = followedByTitle + " " + formatTabCount(profile.getNumFollowedByMe());
        }
        // These indexes follow the order in which initViewPager added the pages.
        pagerAdapter.setPageTitle(0, profileSalesTitle);
        pagerAdapter.setPageTitle(1, followingTitle);
        pagerAdapter.setPageTitle(2, followedByTitle);
        pagerAdapter.notifyDataSetChanged();
        if (refresh) {
            tabs.setupWithViewPager(viewPager);
        }
    }

    /**
     * Negative counts show as "0" and counts of 100 or more as "99+"; for example, 42 stays "42".
     */
    private String formatTabCount(int num) {
        if (num < 0) {
            return String.valueOf(0);
        } else if (num >= 100) {
            return "99+";
        } else {
            return String.valueOf(num);
        }
    }

    private void displayProfile(Profile profile) {
        profileName.setText(profile.getDisplayName());
        // The tagline view shows the profile's link, not a tagline text.
        String alladorUrl = AlladorUtil.getProfileLink(profile);
        profileTagline.setText(alladorUrl);
        // An empty bio is set to GONE so it takes no space in the header.
        if (StringUtil.hasContent(profile.getDescription())) {
            profileBio.setVisibility(View.VISIBLE);
            profileBio.setText(profile.getDescription());
        } else {
            profileBio.setVisibility(View.GONE);
        }
        // Only a null URL gets the placeholder drawable; any other value goes to the image loader.
        if (profile.getImageUrl() != null) {
            DisplayImageUtil.displayImage300(profile.getImageUrl(), profileImage);
        } else {
            profileImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder_user_medium));
        }

        // The button has four states: own anonymous profile (yellow, create), own profile
        // (transparent, edit), followed (yellow, following) and not followed (transparent,
        // follow). onClick checks the same cases in the same order.
        if (profile.isMe()) {
            if (profile.isAnonymous()) {
                profileFollow.setYellowBackground(this);
                profileFollow.setText(getString(R.string.create_profile));
            } else {
                profileFollow.setTransparentBackground(this);
                profileFollow.setText(getString(R.string.edit_profile));
            }
        } else if (profile.isFollowedByMe()) {
            profileFollow.setYellowBackground(this);
            profileFollow.setText(getString(R.string.following));
        } else {
            profileFollow.setTransparentBackground(this);
            profileFollow.setText(getString(R.string.follow));
        }
    }

    @OnClick(R.id.toolbar_profile_follow_button)
    void onClick() {
        // Clicks before a profile is known do nothing; because the branches match displayProfile's
        // labels, the action always fits the text on the button.
        if (profile != null) {
            if (profile.isMe()) {
                com.allador.android.util.Log.d(TAG, "Show info about me");
                if (profile.isAnonymous()) {
                    presenter.createAccountClicked();
                } else {
                    getLogger().logEvent(getLogName(), "EDIT MY PROFILE");
                    presenter.editAccountClicked();
                }

            } else if (profile.isFollowedByMe()) {
                // Unfollow
                getLogger().logEvent(getLogName(), "UNFOLLOW SELLER");
                presenter.unfollow(profileId);
            } else {
                // Follow
                getLogger().logEvent(getLogName(), "FOLLOW SELLER");
                presenter.follow(profileId);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public long getProfileId() {
        return profileId;
    }

    @Override
    public boolean isMyProfile() {
        return isMe;
    }

    @Override
    public void refreshSales() {
        // Only the sales page is reloaded here; refeshFragments reloads all three pages.
        if (profilesSalesFragment != null) {
            profilesSalesFragment.refreshSales();
        }
    }

    @Override
    public void showShareOptions(String shareUrl, boolean myProfile) {
        String shareText = null;
        // The share text differs between one's own profile and someone else's; AlladorUtil builds
        // the send intent that the chooser wraps.
        if (myProfile) {
            shareText = getString(R.string.share_my_profile);
        } else {
            shareText = getString(R.string.share_profile);
        }
        Intent sharingIntent = AlladorUtil.getShareIntent(shareText, shareUrl);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    }

    @Override
    public void saveUrlToClipboard(String shareUrl) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        AlladorUtil.saveUrlToClipBoard(clipboard, shareUrl);
        Toast.makeText(this, getString(R.string.copied_url), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShareFailed() {
        Toast.makeText(this, getString(R.string.failed_share_url), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaveUrlToClipboardFailed() {
        Toast.makeText(this, getString(R.string.failed_copied_url), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Profile getProfile() {
        return profile;
    }

    @Override
    public void showLoginPrompt() {
        // Show dialog for login
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.createlogin_popup, false)
                .positiveText(R.string.cancel)
                .typeface(GothamMediumTextView.getFont(this), GothamBookTextView.getFont(this))
                .build();

        LoginPopupView loginPopupView = (LoginPopupView) dialog.getCustomView();
        if (loginPopupView != null) {
            // Each choice dismisses the dialog before starting the connect screen, whose result
            // comes back to onActivityResult under REQUEST_CONNECT_PROFILE.
            loginPopupView.setCallback(new LoginPopupView.LoginPopupCallback() {
                @Override
                public void loginFacebookClicked() {
                    dialog.dismiss();
                    com.allador.android.util.Log.d(TAG, "Login facebook clicked");
                    navigateToConnectFacebook();
                }

                @Override
                public void loginInstagramClicked() {
                    dialog.dismiss();
                    com.allador.android.util.Log.d(TAG, "Login instagram clicked");
                    navigateToConnectInstagram();
                }
            });
        }
        // Sets the pair of avatar images shown in the popup's profile-change graphic.
        ProfileChangeView changeView = loginPopupView.getProfileChangeView();
        changeView.setImageLeft(R.drawable.oval_avatar_female_red);
        changeView.setImageRight(R.drawable.oval_avatar_female_check_red);
        dialog.show();
    }

    private void navigateToConnectInstagram() {
        Intent intent = ConnectActivity.createInstanceStartConnect(this, ConnectType.START_INSTAGRAM, ConnectSource.PROFILE);
        // REQUEST_CONNECT_PROFILE must match the check in onActivityResult.
        startActivityForResult(intent, REQUEST_CONNECT_PROFILE);
    }

    private void navigateToConnectFacebook() {
        Intent intent = ConnectActivity.createInstanceStartConnect(this, ConnectType.START_FACEBOOK, ConnectSource.PROFILE);
        // This uses the same request code as Instagram, so onActivityResult treats both providers
        // alike.
        startActivityForResult(intent, REQUEST_CONNECT_PROFILE);
    }

    @Override
    public void navigateEditProfile() {
        Intent intent = EditProfileActivity.createInstance(this);
        // REQUEST_EDIT_PROFILE must match the check in onActivityResult.
        startActivityForResult(intent, REQUEST_EDIT_PROFILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After edit, RESULT_OK reloads only this user's profile. ACTIVITY_RESULT_REFRESH from either
        // edit or connect reloads everything. Any other result is left to super.
        if (requestCode == REQUEST_EDIT_PROFILE && resultCode == RESULT_OK) {
            if (presenter != null) {
                presenter.refreshMyProfile();
            }
        } else if (requestCode == REQUEST_EDIT_PROFILE && resultCode == ACTIVITY_RESULT_REFRESH) {
            if (presenter != null) {
                presenter.refreshAll();
            }
        } else if (requestCode == REQUEST_CONNECT_PROFILE && resultCode == ACTIVITY_RESULT_REFRESH) {
            if (presenter != null) {
                presenter.refreshAll();
            }
        }
        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refeshFragments() {

        // Each page is refreshed only if its fragment exists; initViewPager creates all three, so
        // the checks matter only before that has run.
        if (profilesSalesFragment != null) {
            profilesSalesFragment.refreshSales();
        }

        if (profileFollowedByFragment != null) {
            profileFollowedByFragment.refresh();
        }

        if (profileFollowingFragment != null) {
            profileFollowingFragment.refresh();
        }
    }

    /**
     * Builds an intent for when only the id is known; profile stays null until the presenter calls
     * showProfile.
     */
    public static Intent init(Context context, Long profileId, boolean isMe) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(ARG_PROFILE_ID, profileId);
        intent.putExtra(ARG_PROFILE_IS_ME, isMe);
        return intent;
    }

    /**
     * Wraps the profile with Parceler and also stores the flag; there is no id extra, so onCreate
     * reads the id from the profile.
     */
    public static Intent init(Context context, Profile profile) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(ARG_PROFILE, Parcels.wrap(profile));
        intent.putExtra(ARG_PROFILE_IS_ME, profile.isMe());
        return intent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow the tab order from initViewPager; any other position logs nothing.
        switch (position) {
            case 0:
                getLogger().logEvent(getLogName(), "SALES", "SELECTED");
                break;
            case 1:
                getLogger().logEvent(getLogName(), "FOLLOWS", "SELECTED");
                break;
            case 2:
                getLogger().logEvent(getLogName(), "FOLLOWERS", "SELECTED");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
