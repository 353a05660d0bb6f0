/*
 * Hosts the new-sale flow. The activity takes a photo path from its launching Intent, hands it to
 * an injected NewSalePresenter, and swaps description, price and preview fragments in one
 * container as the presenter asks. Fragments report user input through NewSaleInputListener, and
 * each call is forwarded unchanged to the presenter, which owns the sale Instance. The presenter
 * calls back through NewSaleView to switch screens, log upload events, share to Facebook or
 * Instagram, and finish with the published Instance as the activity result. The presenter is
 * attached in onPostCreate and detached in onDestroy, and the Instance survives recreation through
 * the saved-state Bundle.
 */
package com.allador.android.mvp.newsale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SaleTags;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.base.BaseAlladorFragment;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.newsale.fragments.description.NewSaleDescFragment;
import com.allador.android.mvp.newsale.fragments.preview.NewSalePreviewFragment;
import com.allador.android.mvp.newsale.fragments.price.NewSalePriceFragment;
import com.allador.android.util.FlurryLogs;
import com.allador.android.util.InstagramUtil;
import com.allador.android.util.LocationUtils;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class NewSaleActivity extends MvpBaseActivity implements NewSaleInputListener, NewSaleView  {

	/**
	 * Intent extra holding the photo file path. onPostCreate finishes the activity when it is
	 * absent.
	 */
	public static final String EXTRA_PHOTO_PATH = "photo_path";
	public static final String EXTRA_THUMB_PATH = "thumb_path";
	public static final String EXTRA_UPDATE_PRICE = "update_price";
	/**
	 * Result key under which publishSaleSuccess stores the published Instance, wrapped by
	 * Parceler.
	 */
	public static final String RESULT_EXTRA_INSTACE = "result_instance";
	public static final String SAVED_INSTANCE = "instance";

	private static final String TAG = "NewSaleActivity";


	private static final int STATE_NEW_SALE = 0;

	@Inject
    NewSalePresenter presenter;

	@Bind(R.id.toolbar)
	Toolbar toolbar;

	private NewSaleDescFragment addDescriptionFragment;
	private NewSalePriceFragment setPriceFragment;
	private NewSalePreviewFragment previewFragment;
	/**
	 * Last fragment passed to changeFragment. onKeyUp compares it by reference to send Enter to
	 * the description screen.
	 */
	private BaseAlladorFragment current;

	private Handler handler;

    public static final String LOG_NAME = "NEW SALE";

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
        setContentView(R.layout.act_new_sale);
        setSupportActionBar(toolbar);
		// The fragments are only created here. None is shown until a NewSaleView method such as
		// displayDescriptionScreen calls changeFragment.
		initFragments();
	}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The view is attached before init, so the presenter can call back into this activity
        // while it processes the photo path.
        presenter.attachView(this);
        // Without a photo path there is nothing to sell, so the activity logs a warning and closes
        // instead of initialising the presenter.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_PHOTO_PATH)) {
            String currentPhotoPath = getIntent().getExtras().getString(EXTRA_PHOTO_PATH);
            presenter.init(currentPhotoPath);
        } else {
            Log.w(TAG, "Failed to get image path! Finishing activity.");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG("PUBLISH SALE CANCELLED");
        presenter.cleanUpBeforeExit();
        presenter.detachView(false);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Builds a new component for each activity from the application's MainComponent; the
        // presenter field is set once inject returns.
        DaggerNewSaleComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .build()
                .inject(this);
    }

    @Override
    public void publishOnFacebook(Instance result) {
        // If ShareDialog cannot show a link share, a toast is shown instead. The shared link is
        // the URL generated from the Instance id.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            String shareUrl = AlladorUtil.generateInstanceUrl(result.getId());
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
            ShareDialog.show(this, linkContent);
        } else {
            showFacebookAppNotInstalledToast();
        }
    }

    @Override
    public void publishOnInstagram(Instance result, String filePath) {
        // Sharing needs the Instagram app; filePath is the local image handed to InstagramUtil.
        if (InstagramUtil.isInstagramInstalled(this)) {
            InstagramUtil.shareInstanceInstagram(this, result, filePath);
        } else {
            Log.d(TAG, getString(R.string.instragram_not_installed));
            showInstagramAppNotInstalledToast();
        }
    }

    @Override
    public void showLocationError() {
        // Two cases: with location services off, the user is told and shown the settings dialog;
        // with them on, only an error toast is shown and the service's current value is logged.
        if (!LocationUtils.isLocationEnabled(this)) {
            Log.d(TAG, "Location is null!");
            Toast.makeText(this, getString(R.string.must_turn_on_location), Toast.LENGTH_LONG).show();
            LocationUtils.showLocationDialog(this);
        } else {
            Log.w(TAG, "location == null, but location is enabled!");
            Log.d(TAG, "LOCATION FROM SERVICE: " + mLocationService.getLocation());
            Toast.makeText(this, R.string.error_getting_location, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPreviewView() {
        // Preview and price screens go on the back stack, so Back returns to the previous step;
        // the description screen is shown without a back-stack entry.
        changeFragment(previewFragment, true);
    }

    @Override
    public void showPriceView() {
        changeFragment(setPriceFragment, true);
    }

    @Override
    public void prepareImageSuccess() {
        getLogger().logEvent(getLogName(), "PREPARE IMAGE UPLOAD", "SUCCESFULL");
    }

    @Override
    public void prepareImageFailure() {
        getLogger().logEvent(getLogName(), "PREPARE IMAGE UPLOAD", "FAILED");
    }

    @Override
    public Instance getInstance() {
        return presenter.getInstance();
    }

    @Override
    public void uploadImageFailure() {
        getLogger().logEvent(getLogName(), "IMAGE UPLOAD", "FAILED");
    }

    @Override
    public void uploadImageSuccess() {
        getLogger().logEvent(getLogName(), "IMAGE UPLOAD", "FINISHED");
    }

    private void showInstagramAppNotInstalledToast() {
        Toast.makeText(this, getString(R.string.instragram_not_installed), Toast.LENGTH_LONG).show();
    }

    private void showFacebookAppNotInstalledToast() {
        Toast.makeText(this, getString(R.string.facebook_app_not_installed), Toast.LENGTH_LONG).show();
    }

    //TODO adauga activitity cycleul cand iti dai seama cat mai jos (reminder ca initfragments si chestiile de genu se fac de obicei de cand se intra pe onresume, pe afara la este buna abordarea)
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The action bar is the toolbar set in onCreate. No menu items are inflated, and returning
		// true still lets the bar be set up here.
		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(getString(R.string.new_sale_title));
			actionBar.setDisplayUseLogoEnabled(false);
			// setDisplayOptions replaces all display flags, leaving only the title and the up
			// arrow enabled.
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP);
			Log.d("Actionbar", "Bar configured");

		} else
			Log.d("Actionbar", "Couldn't configure actionbar");

		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {

		// The up arrow acts like Back, which pops the fragment back stack before leaving the
		// activity; every item is reported as handled.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}

	private void initFragments() {
		// This activity only creates new sales, so both editable fragments start in NEW_SALE mode.
		EditSaleMode mode = EditSaleMode.NEW_SALE;
		addDescriptionFragment = NewSaleDescFragment.initFragment(mode);
		setPriceFragment = NewSalePriceFragment.initFragment(mode);
		previewFragment = new NewSalePreviewFragment();
	}

	private void changeFragment(BaseAlladorFragment fragment, boolean addToBackstack) {
		// replace removes whatever fragment is in R.id.container; with addToBackstack the previous
		// fragment returns on Back.
		current = fragment;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, fragment);
		if (addToBackstack)
			ft.addToBackStack(null);
		ft.commit();
	}

	 @Override
     protected void onSaveInstanceState(Bundle outState) {
     	super.onSaveInstanceState(outState);
		// Stores the presenter's Instance so onRestoreInstanceState can hand it back after
		// recreation; putSerializable requires Instance to be Serializable.
		outState.putSerializable(SAVED_INSTANCE, presenter.getInstance());
	 }

	@Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
        // Android calls this between onStart and onPostCreate, so the restored Instance is set
        // before presenter.init runs.
        presenter.setInstance((Instance) savedInstanceState.getSerializable(SAVED_INSTANCE));
	}

	/**
	 * Builds the launch Intent. When publishing succeeds, the activity returns RESULT_OK with the
	 * Instance under RESULT_EXTRA_INSTACE.
	 */
	public static Intent createInstance(Context context, String photoPath) {
		Intent intent = new Intent(context, NewSaleActivity.class);
		intent.putExtra(EXTRA_PHOTO_PATH, photoPath);
		return intent;
	}

    /**
     * This and the following NewSaleInputListener methods pass fragment input straight to the
     * presenter without checking it.
     */
    @Override
    public void saveCurrency(String currency) {
        presenter.saveCurrency(currency);
    }

    @Override
    public void savePrice(int price) {
        presenter.savePrice(price);
    }

    @Override
    public void saveDescription(String desc) {
        presenter.saveDescription(desc);
    }

    @Override
    public void publishInstance(boolean facebookShare, boolean instragramShare) {
        LOG("PUBLISH NEW SALE");
        presenter.publishInstance(facebookShare, instragramShare);
    }

    @Override
    public int getUploadImageStatus() {
        return presenter.getUploadImageState();
    }

    @Override
    public void requestImageUpload() {
        presenter.requestImageUpload();
    }

    @Override
    public int getImageTagState() {
        return presenter.getImageTagState();
    }

    @Override
    public SaleTags getSaleTags() {
        return presenter.getSaleTags();
    }

    @Override
    public void setTags(List<Tag> activeTags, List<Tag> inactiveTags) {
        presenter.setTags(activeTags, inactiveTags);
    }



    /**
     * TODO this should be moved into the presenter
     */
	@Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent keyEvent) {
		boolean processed = false;
		// Enter is consumed on every screen but only acted on while the description fragment is
		// current; other keys get the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
				Log.d(TAG, "Enter pressed");
				if (current == addDescriptionFragment) {
					addDescriptionFragment.handleEnterPressed();
				}
				processed = true;
				break;
			default:
				processed = super.onKeyUp(keyCode, keyEvent);
		}
		return processed;
	}

    @Override
    public void hideSpinner() {
    }

    @Override
    public void displayDescriptionScreen() {
        changeFragment(addDescriptionFragment, false);
    }

    @Override
    public void publishSaleSuccess(Instance result) {
        Toast.makeText(this, getString(R.string.published_sale), Toast.LENGTH_SHORT).show();
        LOG("PUBLISH SALE OK");
        // Ends the timed CREATE_SALE event with the published parameters, then returns the
        // Instance to the caller and closes.
        getLogger().endTimedEvent("CREATE_SALE", FlurryLogs.createSaleParamPublished());
        Intent i = new Intent();
        i.putExtra(RESULT_EXTRA_INSTACE, Parcels.wrap(result));
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void publishSaleFailure() {
        hideSpinner();
        LOG("PUBLISH SALE FAILED");
        Log.w(TAG, "Failed to publish instance");
            //TODO open error dialog
    }
}
