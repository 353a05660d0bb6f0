/*
 * Wraps one Integer flag, hasNewSales, which stays null until its setter is called.
 */
package com.pelrevel.common.api.v2;

public class FollowDTO {
	private Integer hasNewSales; // 1 or 0

	public Integer getHasNewSales() {
		return hasNewSales;
	}

	public void setHasNewSales(Integer hasNewSales) {
		this.hasNewSales = hasNewSales;
	}

}
