/*
 * Sets up a launcher activity. On create it initializes Yozio, asks Facebook for deferred app link
 * data, logs in, and on the first launch opens the intro screen for a result. When the intro
 * returns RESULT_OK, handleFirstInstall posts the tracking codes stored in
 * SharedPreferencesHandler through the subclass's postTrackingCodes. If none are stored, it builds
 * codes from Yozio first-install data instead. Codes are stored only if the Facebook callback has
 * already run by the time the intro finishes, so either source can end up being used.
 */
package com.allador.android;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.applinks.AppLinkData;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.entities.TrackingCodes;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.intro.IntroActivity;
import com.allador.android.tracking.yozio.YozioUtil;
import com.allador.android.util.BrowserRequestUtil;
import com.allador.android.util.Log;
import com.yozio.android.Yozio;

import java.util.HashMap;

/**
 * Extend this class for primary activities, that is, the base of a task and activity flow. Is
 * generally directly started by a launcher intent.
 */
public abstract class AbsLauncherActivity extends MvpBaseActivity
	implements AppLinkData.CompletionHandler
{
	public static final String INSTAGRAM_TOKEN = "instagram_token";

	@Override
	public String getLogName()
	{
		return "LauncherActivity";
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );	
    	Yozio.initialize(this);
        // The result arrives later through onDeferredAppLinkDataFetched, because this activity is
        // passed as the CompletionHandler.
        AppLinkData.fetchDeferredAppLinkData( this, this );

		checkLogin();
		checkRedirects();

	}

	private void checkLogin()
	{
		getAlladorLoginManager().login( this );
	}

	private void checkRedirects()
	{
		// The intro is started only when this flag reads as the first launch, and only that
		// intro's result leads to first-install tracking.
		if( SharedPreferencesHandler.getFirstApplicationLaunch( this ) )
		{
			SharedPreferencesHandler.storeFirstApplicationLaunch( this );
			Intent intent = new Intent( this, IntroActivity.class );
			// REQUEST_ONBOARDING is matched in onActivityResult and starts first-install tracking.
			startActivityForResult( intent, REQUEST_ONBOARDING );
		}

		// Runs on every create, whether or not the intro was started.
		BrowserRequestUtil.checkForBrowserRequest( this, getIntent() );

	}

	@Override
	public void onDeferredAppLinkDataFetched( AppLinkData appLinkData )
	{
		Log.d( "BaseAlladorActivity", "Received data from facebook: " + appLinkData );
		if( appLinkData != null )
		{
			appLinkData.getArgumentBundle();
			Log.d( "BaseAlladorActivity", "Received data!" + appLinkData.getTargetUri() );
			if( appLinkData.getTargetUri() != null )
			{
				HashMap<String, String> trackingCodes = new HashMap<String, String>();
				// Each query parameter of the target URI becomes one entry, e.g. "?src=fb&c=7"
				// yields {src=fb, c=7}. For a repeated name, getQueryParameter gives the first
				// value.
				for( String key : appLinkData.getTargetUri().getQueryParameterNames() )
				{
					Log.d( "BaseAlladorActivity", "Key: " + key + ", Value: " + appLinkData.getTargetUri().getQueryParameter( key ) );
					trackingCodes.put( key, appLinkData.getTargetUri().getQueryParameter( key ) );
				}

				getLogger().logEvent( "FIRST INSTALL", trackingCodes );
				// Saved so that handleFirstInstall finds these codes and posts them instead of
				// falling back to Yozio.
				SharedPreferencesHandler.saveTrackingCodes( this, new TrackingCodes( trackingCodes )  );
			}
		}
	}

	/**
	 * Reached only from onActivityResult, when the intro returns RESULT_OK.
	 */
	private void handleFirstInstall()
	{
		TrackingCodes trackingCodes = SharedPreferencesHandler.getTrackingCodes( this );
		if( trackingCodes == null )
		{
			checkYozioMetadata();
		}
		else
		{
			postTrackingCodes( trackingCodes );
		}
	}

	/**
	 * Fallback used when no Facebook codes were saved: it logs and posts the Yozio data, then
	 * starts the intent that YozioUtil derives from it, if there is one.
	 */
	private void checkYozioMetadata()
	{
		HashMap<String,String> parsedData = YozioUtil.getFirstInstallData( this );
		getLogger().logEvent( "FIRST INSTALL", parsedData );
		postTrackingCodes( new TrackingCodes( parsedData ) );

		Intent intent = YozioUtil.getLaunchIntent( parsedData, this );

		if( intent != null )
			startActivity( intent );
	}

	/**
	 * Package-private, so only subclasses in this package can implement it. BrowseSalesActivity
	 * hands the codes to its presenter.
	 */
	abstract void postTrackingCodes( TrackingCodes trackingCodes );

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// Only REQUEST_ONBOARDING is consumed here. Every other request code goes to super.
		if( requestCode == REQUEST_ONBOARDING )
		{
			if( resultCode == RESULT_OK )
			{
				handleFirstInstall();
			}
		}
		else
			super.onActivityResult(requestCode, resultCode, data);
	}
}
