package com.pelrevel.common.api.v2;

/**
 * A point in degrees. approximate is true when the point is only roughly known.
 */
public class LocationDTO {
	private double lat;
	private double lng;
	private boolean approximate;

	public LocationDTO() {
	}

	public LocationDTO(double lat, double lng, boolean approximate) {
		this.lat = lat;
		this.lng = lng;
		this.approximate = approximate;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public boolean isApproximate() {
		return approximate;
	}

	public void setApproximate(boolean approximate) {
		this.approximate = approximate;
	}

}
