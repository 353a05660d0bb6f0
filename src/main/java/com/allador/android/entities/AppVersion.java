/*
 * Copies the current and minimum Android version numbers out of an AppVersionDTO into read-only
 * fields.
 */
package com.allador.android.entities;

public class AppVersion {

	private final int currentAndroid;
	private final int minVersion;

	public AppVersion(AppVersionDTO result) {
		currentAndroid = result.getCurrentAndroid();
		minVersion = result.getMinAndroid();
	}

	public int getCurrentAndroid() {
		return currentAndroid;
	}

	public int getMinVersion() {
		return minVersion;
	}
}
