/*
 * Acts as the view half of the edit-profile screen. injectDependencies fills presenter and
 * loginProvider; onCreate sets up the adapter, attaches the presenter and registers on the bus,
 * and the presenter then drives the screen through the EditProfileView methods. Row callbacks from
 * the adapter go to the presenter, except the social switches, which start ConnectActivity or call
 * loginProvider directly and get their answers in onActivityResult or the onEvent handlers. The
 * description and saveVisible fields hold the screen's local state, which the presenter reads back
 * through getViewDescription and hasChangedContent.
 */
package com.allador.android.mvp.editprofile;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.events.login.DisconnectEvent;
import com.allador.android.data.events.login.DisconnectFacebookEvent;
import com.allador.android.data.events.login.DisconnectInstagramEvent;
import com.allador.android.data.events.login.LogoutEvent;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.entities.UserProfile;
import com.allador.android.mvp.connect.ConnectActivity;
import com.allador.android.mvp.connect.enums.ConnectSource;
import com.allador.android.mvp.connect.enums.ConnectType;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.editprofile.adapter.EditProfileAdapter;
import com.allador.android.mvp.editprofile.adapter.EditProfileItem;
import com.allador.android.mvp.editprofile.socialaccounts.SocialAccountItem;
import com.allador.android.util.AlladorUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits my profile: the bio (saved from the toolbar's save action, shown once the text changes),
 * my profile link (share or copy), the Facebook and Instagram switches (on connects through
 * ConnectActivity, off disconnects) and logout. A saved change or a (dis)connect returns RESULT_OK,
 * a logout returns ACTIVITY_RESULT_REFRESH so the profile screen reloads everything.
 */
public class EditProfileActivity extends MvpBaseActivity implements EditProfileView,
        EditProfileAdapter.OnEditProfileAdapterListener {

    public static final String LOG_NAME = "EDIT PROFILE";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    EditProfilePresenter presenter;
    @Inject
    LoginProvider loginProvider;

    private EditProfileAdapter adapter;
    /**
     * Read by onCreateOptionsMenu for the save item and by hasChangedContent. It changes only
     * through showSave and hideSave.
     */
    private boolean saveVisible = false;
    /**
     * Latest bio text: seeded from the logged-in profile in onCreate and overwritten by every
     * descriptionChanged. It may be null, which getViewDescription turns into an empty string.
     */
    private String description;

    public static Intent createInstance(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    /**
     * The supertype's injection runs first. Then a new component is built over the app-wide
     * MainComponent; if getMaincomponent returns null, the mainComponent setter throws
     * NullPointerException.
     */
    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        DaggerEditProfileComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .editProfileModule(new EditProfileModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the toolbar and recycler view are used below.
        setContentView(R.layout.act_edit_profile);

        setSupportActionBar(toolbar);
        configureActionBar(getString(R.string.edit_profile));

        UserProfile profile = getProfile();
        // Without a logged-in profile the description starts as null.
        description = profile != null ? profile.getDescription() : null;

        // The adapter and its listener must exist before init, which hands the rows to setData.
        adapter = new EditProfileAdapter(this, new ArrayList<EditProfileItem>());
        adapter.setListener(this);
        adapter.configure(recyclerView);

        // attachView must come before init so the presenter has a view to send rows to.
        // Registering on the bus last means disconnect events are handled only once the screen is
        // set up.
        presenter.attachView(this);
        presenter.init();
        getBus().register(this);
    }

    /**
     * Undoes onCreate: after this, bus events no longer reach the onEvent handlers and the
     * presenter holds no view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBus().unregister(this);
        presenter.detachView(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1010 is the request code used when socialAccountChanged starts ConnectActivity.
        if (requestCode == 1010) {
            // Only a refresh result marks the profile as changed. Any other result code, such as a
            // cancel, still reaches init below.
            if (resultCode == ACTIVITY_RESULT_REFRESH) {
                setProfileChanged();
            }
            // The switches show what is connected now.
            presenter.init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        // showSave and hideSave call invalidateOptionsMenu, which reruns this method so the save
        // item follows saveVisible.
        menu.findItem(R.id.menu_edit_profile_save).setVisible(saveVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_edit_profile_save) {
            LOG("SAVE");
            presenter.updateProfileFromView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region OnEditProfileAdapterListener
    @Override
    public void directLinkClicked() {
        presenter.directLinkClicked();
    }

    @Override
    public void logoutClicked() {
        presenter.logoutClicked();
    }

    @Override
    public void descriptionChanged(String description) {
        // Stored before forwarding, so a getViewDescription call made inside the presenter's
        // descriptionChanged already returns the new text.
        this.description = description;
        presenter.descriptionChanged(description);
    }

    @Override
    public void socialAccountChanged(SocialAccountItem account, boolean checked) {
        LOG((checked ? "CONNECT " : "DISCONNECT ") + account.getType());
        // The item's checked state is updated first so the row keeps matching the switch.
        account.setCheckedStatus(checked);
        // Any type other than FACEBOOK is treated as Instagram.
        boolean facebook = account.getType() == SocialAccountItem.SocialAccountType.FACEBOOK;
        if (checked) {
            Intent intent = ConnectActivity.createInstanceStartConnect(this,
                    facebook ? ConnectType.START_FACEBOOK : ConnectType.START_INSTAGRAM, ConnectSource.PROFILE);
            // Turning a switch on waits for ConnectActivity, and turning it off calls the
            // provider, whose outcome is handled by the onEvent methods below.
            startActivityForResult(intent, 1010);
        } else if (facebook) {
            loginProvider.disconnectFacebook(new DisconnectFacebookEvent());
        } else {
            loginProvider.disconnectInstagram(new DisconnectInstagramEvent());
        }
    }
    //endregion

    @Subscribe
    public void onEvent(DisconnectFacebookEvent event) {
        // Only success clears the stored connected flag. Every state still goes on to
        // disconnectDone.
        if (event.getState() == DisconnectEvent.State.SUCCESS) {
            SharedPreferencesHandler.setFacebookConnected(this, false);
        }
        disconnectDone(event);
    }

    @Subscribe
    public void onEvent(DisconnectInstagramEvent event) {
        if (event.getState() == DisconnectEvent.State.SUCCESS) {
            SharedPreferencesHandler.setInstagramConnected(this, false);
        }
        disconnectDone(event);
    }

    /**
     * My profile may be anonymous again, so the profile screen reloads it; a failed disconnect
     * switches the account back on.
     */
    private void disconnectDone(DisconnectEvent event) {
        // States other than SUCCESS and FAILURE do nothing here.
        if (event.getState() == DisconnectEvent.State.SUCCESS) {
            setProfileChanged();
        } else if (event.getState() == DisconnectEvent.State.FAILURE) {
            Toast.makeText(this, getString(R.string.disconnect_failed), Toast.LENGTH_SHORT).show();
            presenter.init();
        }
    }

    //region EditProfileView
    @Override
    public void setData(List<EditProfileItem> edit_items) {
        // Replaces the adapter's rows with the list the presenter built.
        adapter.setData(edit_items);
    }

    @Override
    public void hideSave() {
        // Also hides the save item, and makes hasChangedContent return false.
        saveVisible = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showSave() {
        saveVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public String getViewDescription() {
        // Returns an empty string rather than null, so callers never see a null description.
        return description != null ? description : "";
    }

    /**
     * True while an unsaved change is pending, i.e. while the save action is shown.
     */
    @Override
    public boolean hasChangedContent() {
        return saveVisible;
    }

    @Override
    public void removeFocus() {
        // With no focused view nothing happens. Clearing focus alone does not close the soft
        // keyboard, so it is hidden through the focused view's window token.
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    public UserProfile getProfile() {
        // May return null; onCreate already allows for that.
        return getAlladorLoginManager().getProfile();
    }

    /**
     * The profile screen reloads my profile when this screen closes with RESULT_OK.
     */
    @Override
    public void setProfileChanged() {
        setResult(RESULT_OK);
    }

    @Override
    public void displayShareOptions(String profilelink) {
        new MaterialDialog.Builder(this)
                .title(profilelink)
                .items(getString(R.string.share), getString(R.string.edit_profile_copy_link))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Index 0 is the first entry given to items(), share, and any other index
                        // copies the link, so the two must stay in this order.
                        if (which == 0) {
                            presenter.onShareProfileClicked();
                        } else {
                            presenter.onCopyUrlClipboardClicked();
                        }
                    }
                })
                .negativeText(getString(R.string.cancel))
                .show();
    }

    @Override
    public void shareUrl(String url) {
        Intent sharingIntent = AlladorUtil.getShareIntent(getString(R.string.share_my_profile), url);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    }

    @Override
    public void saveUrlToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        AlladorUtil.saveUrlToClipBoard(clipboard, url);
        // The toast confirms the copy after the link is saved to the clipboard.
        Toast.makeText(this, getString(R.string.copied_url), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLogoutPrompt() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.logout))
                .content(getString(R.string.edit_profile_logout_content))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        LOG("LOGOUT");
                        presenter.logoutConfirmed();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        presenter.logoutCancelled();
                    }
                })
                .show();
    }

    /**
     * The answer comes back as a LogoutEvent, which the presenter turns into
     * navigateBackWithRefresh or showLogoutFailure.
     */
    @Override
    public void navigateToLogout() {
        // The stored device id travels with the logout request.
        loginProvider.logout(new LogoutEvent(SharedPreferencesHandler.getDeviceId(this)));
    }

    @Override
    public void navigateBackWithRefresh(Long id) {
        // The id argument is not used. This result replaces any RESULT_OK set earlier by
        // setProfileChanged, since the last setResult before finish wins.
        setResult(ACTIVITY_RESULT_REFRESH);
        finish();
    }

    @Override
    public void showLogoutFailure() {
        Toast.makeText(this, getString(R.string.edit_profile_logout_failure), Toast.LENGTH_SHORT).show();
    }
    //endregion
}
