package com.allador.android.entities;

/**
 * Gson-style holder with a no-arg constructor. Fields missing from the source stay 0.
 */
public class AppVersionDTO {

	private int currentAndroid;
	private int minAndroid;

	/**
	 * @return the currentAndroid
	 */
	public int getCurrentAndroid() {
		return currentAndroid;
	}

	/**
	 * @param currentAndroid the currentAndroid to set
	 */
	public void setCurrentAndroid(int currentAndroid) {
		this.currentAndroid = currentAndroid;
	}

	/**
	 * @return the minAndroid
	 */
	public int getMinAndroid() {
		return minAndroid;
	}

	/**
	 * @param minAndroid the minAndroid to set
	 */
	public void setMinAndroid(int minAndroid) {
		this.minAndroid = minAndroid;
	}

}
