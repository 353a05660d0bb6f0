/*
 * Abstract base activity that injects shared services through BaseActivityComponent, wires a
 * BaseActivityPresenterImpl for the minimum-version check and ties app-wide helpers to the
 * lifecycle. onCreate injects, applies the shared locale, builds the login callback and starts the
 * presenter; onStart binds LocationService and gets an ExternalLogger, which onStop unbinds and
 * drops. onResume and onPause activate and deactivate Facebook app events and register and
 * unregister the slide menu listener. Subclasses supply getLogName for event logs and may call
 * initSlideMenuHelper once their layout has a drawer.
 */
package com.allador.android.mvp.base;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.facebook.appevents.AppEventsLogger;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.AsyncCallback;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.location.LocationService;
import com.allador.android.navdrawer.SlideMenuHelper;
import com.allador.android.ui.dialog.MustUpgradeDialog;
import com.allador.android.util.ExternalLogger;
import com.allador.android.util.Log;

import java.util.Locale;

import javax.inject.Inject;

public abstract class BaseAlladorActivity extends AppCompatActivity implements  BaseActivityView {

	public static final int NOTIFICATION_ID = 1346, NOTIFICATION_ID_MESSAGES = 1347, NOTIFICATION_BROADCAST_ID = 1348;// pulled down
																														// notification
																														// ID

	public static final String ANDROID_TEST_SERVER = "https://qa-one.example",
			STAGING_SERVER = "https://staging.example", LIVE_SERVER = "https://production.example",
			MATIAS_SERVER = "https://dev-one.example",
			TEST_SERVER = "https://qa-two.example";

	public static final String SERVER = LIVE_SERVER;

	private final static String TEST_SERVER_SAMPLE = ANDROID_TEST_SERVER + "/reset/" + "simulateError" + "/code/" + 403 + "/rate/" + 50;

	public static final String API = "/api/v2/", ACTION_REFRESH = "com.allador.android.refresh_general",
			ACTION_REFRESH_LOCATION = "com.allador.android.refresh_location";

	public static final String BASE_FOLDER = "Allador", BASE_FOLDER_IMAGES = BASE_FOLDER + "/images/";

	public static final int REQUEST_NEW_SALE = 1001, REQUEST_EDIT_PHOTO = 1002, REQUEST_DESCRIBE_SALE = 1003,
			REQUEST_BOOST_SALE = 1004, REQUEST_FILTER = 1005, REQUEST_ONBOARDING = 1007,
			REQUEST_EDIT_SALE = 1008, REQUEST_EDIT_PROFILE = 1009, REQUEST_CONNECT_PROFILE = 1010;

	protected static final int REQUEST_EDIT_SEARCH = 1006;

	public static final int ACTIVITY_RESULT_REFRESH = 2001;

	public static final int REQUEST_MYSALE_DETAILS = 1004;

	public AlladorLoginManager getAlladorLoginManager() {
		return alladorLoginManager;
	}

	/**
	 * Fields filled by BaseAlladorActivity_MembersInjector are package-private, not private,
	 * because the injector assigns them directly from the same package.
	 */
	@Inject
	AlladorLoginManager alladorLoginManager;

	@Inject
	AlladorBus bus;

	@Inject
	AlladorCommonProvider commonProvider;

	protected static final String TAG = "BaseAlladorActivity";

	/**
	 * Non-null only between onStart and onStop; code that may run outside that window should use
	 * getLogger instead.
	 */
	public ExternalLogger logger;
	private SlideMenuHelper slideMenuHelper;
	protected ProgressDialog pd;

	BaseActivityPresenter baseActivityPresenter;

	public abstract String getLogName();

	// Setup the locale
	protected static Locale locale = null;

	// Location services
	public LocationService mLocationService;
	/**
	 * True while a bind request is outstanding, so unbindLocationService only unbinds what was
	 * bound.
	 */
	private boolean mLocationBound;

	// Login
	protected AsyncCallback<Void> loginCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come first: bus and commonProvider are null until injection, and the presenter
		// below is built from them.
		injectBase();

		// Change locale
		updateLocale();

		makeCallbacks();

		// Built directly rather than through BaseActivityModule, which yields the same
		// implementation.
		baseActivityPresenter = new BaseActivityPresenterImpl(bus, commonProvider);
		baseActivityPresenter.attachView(this);

		// May start a network request whose answer later reaches showMustUpgradeDialog through the
		// bus.
		baseActivityPresenter.checkKillSwitch();
	}

	private void injectBase() {
		BaseActivityComponent component = DaggerBaseActivityComponent.builder()
				.mainComponent(AlladorApplication.getMaincomponent())
				.build();

		component.inject(this);
	}

	@Override
	public void showMustUpgradeDialog() {
		MustUpgradeDialog dialog = MustUpgradeDialog.createInstance();
		// Not cancelable, so back press or an outside touch cannot dismiss the upgrade prompt.
		dialog.setCancelable(false);
		dialog.show(getSupportFragmentManager(), "MustUpgradeDialog");
	}

	// Callback that logs the outcome of a login attempt
	private void makeCallbacks() {

		// Only logs the outcome; subclasses that start a login pass this field along.
		loginCallback = new AsyncCallback<Void>() {

			@Override
			public void onSuccess(Void title) {
				Log.i(TAG, "Logged in");
			}

			@Override
			public void onFailure(Throwable caught) {
				Log.e(TAG, "Failed to log in: " + caught);
			}
		};
	}

	/**
	 * Same as the one-argument form, then marks activeMenuItem as selected when a drawer was
	 * found.
	 */
	protected void initSlideMenuHelper(boolean needBackButton, int activeMenuItem) {
		initSlideMenuHelper(needBackButton);

		if (slideMenuHelper != null) {
			slideMenuHelper.setActiveMenuItem(activeMenuItem);
		}
	}

	protected void initSlideMenuHelper(boolean needBackButton) {
		// Must be called after the content view is set; if the layout has no drawer_layout,
		// slideMenuHelper stays null and every menu-helper path below is skipped.
		final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawerLayout != null) {
			Log.d(TAG, "Drawer layout");

			slideMenuHelper = new SlideMenuHelper(this, bus, drawerLayout, needBackButton);
			// Find our drawer view
			final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_drawer);
			slideMenuHelper.setupDrawerContent(navigationView);
		}
	}

	public SlideMenuHelper getSlideMenuHelper() {
		return slideMenuHelper;
	}

	protected void updateLocale() {
		if (locale != null) {
			Configuration config = getBaseContext().getResources().getConfiguration();
			// Sets both the JVM default and the resource configuration so formatting and loaded
			// resources use the same locale.
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppEventsLogger.activateApp(this);

		updateNotifications();

		registerSlidemenuListener();

		// Uses the field directly; the lifecycle runs onStart, which creates the logger, before
		// onResume.
		logger.logEvent(getLogName(), "LOADED");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		logger.logEvent(getLogName(), "BACK");
	}

	public void updateNotifications() {
		// Forces the options menu to be rebuilt, which is how notification state shown there is
		// refreshed.
		invalidateOptionsMenu();
	}

	@Override
	protected void onPause() {
		Log.i(TAG, "onPause called");
		super.onPause();
		AppEventsLogger.deactivateApp(this);

		// Mirrors registerSlidemenuListener in onResume so the listener is only active while the
		// activity is in the foreground.
		unregisterSlidemenuListener();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Bound here and unbound in onStop so the service connection lives only while the activity
		// is visible.
		bindLocationService();
		logger = ExternalLogger.getExternalLogger(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindLocationService();
		// Torn down and cleared so a later getLogger call creates a fresh one.
		logger.tearDown();
		logger = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean wasHandled = true;

		// The drawer helper gets the first chance; if it claims the item the method returns true
		// at once.
		if (slideMenuHelper != null)
			if (getMenuHelper().checkMenuItem(item))
				return wasHandled;

		switch (item.getItemId()) {
			case android.R.id.home:
				// Up from the action bar just finishes this activity instead of navigating to a
				// parent.
				this.finish();
				break;
			case R.id.menu_notification:
				Log.d(TAG, "clicked notification");
				getMenuHelper().openMenu();
				break;
			default:
				Log.d(TAG, "Couldn't find what was clicked");
				// Unknown items fall back to the framework, and its answer becomes the return
				// value.
				wasHandled = super.onOptionsItemSelected(item);
				break;
		}
		return wasHandled;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only REQUEST_NEW_SALE is inspected, so the missing break has no effect.
		switch (requestCode) {
			case REQUEST_NEW_SALE:
				if (resultCode == RESULT_OK) {
					// getLogger is used because this may run while the logger field is null.
					getLogger().logEvent(getLogName() + " -> MY SALES");
				}
		}
		// Always called so the superclass still handles every result, including ones for
		// fragments.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void bindLocationService() {
		Log.d(TAG, "Binding to service!");
		Intent i = new Intent(this, LocationService.class);
		// BIND_AUTO_CREATE starts the service if needed. mLocationBound records whether the
		// bind request succeeded.
		mLocationBound = bindService(i, mConnection, Context.BIND_AUTO_CREATE);
	}

	private void registerSlidemenuListener() {
		if (slideMenuHelper != null) {
			slideMenuHelper.registerListener();
		}
	}

	private void unregisterSlidemenuListener() {
		if (slideMenuHelper != null) {
			slideMenuHelper.unregisterListener();
		}
	}

	private void unbindLocationService() {
		// Unbinding is skipped unless the bind request succeeded.
		if (mLocationBound) {
			unbindService(mConnection);
			mLocationBound = false;
		}
		// Cleared even when no bind succeeded so getLocation falls back to stored data.
		mLocationService = null;
	}

	/**
	 * Defines callbacks for service binding, passed to bindService()
	 */

	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// We've bound to LocationService, cast the IBinder and get the LocationService instance
			Log.d(TAG, "Bound to LocationService");
			// The cast holds only for a binder returned by LocationService, which the intent in
			// bindLocationService targets.
			LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
			mLocationService = binder.getService();
			mLocationBound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			Log.d(TAG, "Unbound to service");
			// Only drops the reference; mLocationBound stays true so onStop still unbinds.
			mLocationService = null;
		}
	};

	public SlideMenuHelper getMenuHelper() {
		return slideMenuHelper;
	}

	public Location getLocation() {
		// While the service is not connected, for example right after onStart, the last location
		// saved in SharedPreferences is returned instead.
		return mLocationService != null ? mLocationService.getLocation() : SharedPreferencesHandler.getLastLocation(this);
	}

	public ExternalLogger getLogger() {

		// Lazily recreates the logger so callers get one even before onStart or after onStop.
		if (logger == null) {
			logger = ExternalLogger.getExternalLogger(this);
		}
		return logger;

	}

	public AlladorBus getBus() {
		return bus;
	}

	public void LOG(String logMessage) {
		// Prefixes the message with the screen's log name, e.g. "Home -> opened" for a log name of
		// "Home".
		getLogger().logEvent(getLogName() + " -> " + logMessage);
	}

	public void configureActionBar(String title) {

		ActionBar bar = getSupportActionBar();

		if (bar != null) {
			// Add back arrow:
			bar.setDisplayHomeAsUpEnabled(true);
			bar.setHomeButtonEnabled(true);
			bar.setTitle(title);
			bar.setDisplayUseLogoEnabled(false);
			// Replaces the whole option set, leaving only the up arrow and title shown.
			bar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
			Log.d("Actionbar", "Bar configured");
		}
		else {
			Log.d("Actionbar", "Couldn't configure actionbar");
		}
	}

}
