/*
 * Shows a single Location on a Google map. createInstance puts the Location into an intent extra,
 * and onCreate reads it back and, if present, draws a 250-metre circle around it and centres the
 * camera there. The map is fetched once from the layout's map fragment and kept in mMap. The
 * toolbar, filled by ShowMapActivity$$ViewBinder, serves as the action bar, whose title is set in
 * onCreateOptionsMenu.
 */
package com.allador.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.Bind;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.allador.android.entities.Location;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.util.Log;

public class ShowMapActivity extends MvpBaseActivity
{

	/** The map. */
	private GoogleMap mMap;

	/**
	 * Extra key written by createInstance and read back in onCreate.
	 */
	public static final String FIELD_LOCATION = "location";

	@Bind(R.id.toolbar)
	Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_map);

		setSupportActionBar(toolbar);

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			if (extras.containsKey(ShowMapActivity.FIELD_LOCATION))
			{
				// createInstance stores the Location as a Serializable extra, so it is read back
				// with getSerializable and cast.
				Location l = (Location) extras.getSerializable(ShowMapActivity.FIELD_LOCATION);
				Log.d("BaseAlladorActivity", "Received location: " + l.toString());

				// Show the map if we have all we need
				setUpMapIfNeeded(l);
			}
		}
		else
		{
			// Logged only when there are no extras at all. Extras without the location key log
			// nothing and leave the map undrawn.
			Log.w("BaseAlladorActivity", "Failed to receive location!");
		}

		initSlideMenuHelper(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The action bar title is set here rather than in onCreate.
		boolean ret = super.onCreateOptionsMenu(menu);

		super.configureActionBar(getString(R.string.location));
		return ret;
	}

	/**
	 * Sets up the map if needed, marking the given location with a circle.
	 *
	 * @param location
	 *            the location
	 */
	private void setUpMapIfNeeded(Location location)
	{
		// Do a null check to confirm that we have not already instantiated the map.
		if (mMap == null)
		{
			// If getMap() returns null, nothing is drawn and mMap stays null.
			mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
			if (mMap != null)
			{
				LatLng pos = new LatLng(location.getLat(), location.getLng());
				// The circle has a radius of 250 metres around the location, with colours taken
				// from the app's resources.
				mMap.addCircle(new CircleOptions().center(pos).radius(250).strokeColor(getResources().getColor(R.color.snap_red)).fillColor(getResources().getColor(R.color.snap_red_transparent)));
				// Centres the camera on the same point at zoom level 12.
				mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 12));
			}
		}
	}

	/**
	 * Builds the intent that opens this screen; the Location travels as a Serializable extra under
	 * FIELD_LOCATION.
	 */
	public static Intent createInstance(Context context, Location location)
	{
		Intent i = new Intent(context, ShowMapActivity.class);
		i.putExtra(ShowMapActivity.FIELD_LOCATION, location);
		return i;
	}

	@Override
	public String getLogName()
	{
		return "SHOW MAP";
	}

}
