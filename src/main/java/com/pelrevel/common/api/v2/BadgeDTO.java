/*
 * Mutable bean holding five nullable Integer counters, each with a plain getter and setter and no
 * checks. A field left unset stays null, so readers must tell a missing count apart from a zero
 * count.
 */
package com.pelrevel.common.api.v2;

public class BadgeDTO {
	private Integer expiredSales;
	private Integer savedSearchesWithNewHits;
	private Integer unreadMessages;
	private Integer followsWithNewInstances;
	private Integer unreadActivities;

	/**
	 * No-argument constructor leaves every counter null until its setter is called.
	 */
	public BadgeDTO() {
	}

	public Integer getExpiredSales() {
		return expiredSales;
	}

	public void setExpiredSales(Integer expiredSales) {
		this.expiredSales = expiredSales;
	}

	public Integer getSavedSearchesWithNewHits() {
		return savedSearchesWithNewHits;
	}

	/**
	 * Stores the argument in savedSearchesWithNewHits; only the parameter name differs from the
	 * field.
	 */
	public void setSavedSearchesWithNewHits(Integer unseenHits) {
		this.savedSearchesWithNewHits = unseenHits;
	}

	public Integer getUnreadMessages() {
		return unreadMessages;
	}

	public void setUnreadMessages(Integer unreadMessages) {
		this.unreadMessages = unreadMessages;
	}

	public Integer getFollowsWithNewInstances() {
		return followsWithNewInstances;
	}

	public void setFollowsWithNewInstances(Integer followsWithNewInstances) {
		this.followsWithNewInstances = followsWithNewInstances;
	}

	public Integer getUnreadActivities() {
		return unreadActivities;
	}

	public void setUnreadActivities(Integer unreadActivities) {
		this.unreadActivities = unreadActivities;
	}

}
