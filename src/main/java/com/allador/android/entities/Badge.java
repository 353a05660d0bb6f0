/*
 * Keeps four optional notification counters taken from a BadgeDTO and adds them into a single
 * badge count. A counter left null means "not given" and counts as zero. The badge can go back to
 * a BadgeDTO or through Gson to and from JSON. The static clear factories build badges whose
 * chosen counters are zero and whose others stay null.
 */
package com.allador.android.entities;

import com.google.gson.Gson;
import com.pelrevel.common.api.v2.BadgeDTO;

import java.io.Serializable;

public class Badge implements Serializable {

	/**
	 * Kept as Integer rather than int so that "not given" (null) can be told apart from zero.
	 */
	private Integer expiredSales = null;
	private Integer savedSearchesWithnewHits = null;
	private Integer unreadMessages = null;
    private Integer followsWithNewInstances = null;

	/**
	 * Computed only in the BadgeDTO constructor; the no-argument constructor and the setters leave
	 * it as it is. fromJSON restores whatever value had been serialized.
	 */
	private boolean hasActiveNotifications = false;

	public Badge() {

	}

	/**
	 * calcActiveNotifications runs last because it reads all four counters just copied.
	 */
	public Badge(BadgeDTO result) {
		this.expiredSales = result.getExpiredSales();
		this.savedSearchesWithnewHits = result.getSavedSearchesWithNewHits();
		this.unreadMessages = result.getUnreadMessages();
        this.followsWithNewInstances = result.getFollowsWithNewInstances();
		calcActiveNotifications();
	}

	/**
	 * The hasActiveNotifications flag is not carried over, and null counters stay null in the DTO.
	 */
	public BadgeDTO toDTO() {
		BadgeDTO result = new BadgeDTO();
		result.setExpiredSales(expiredSales);
		result.setSavedSearchesWithNewHits(savedSearchesWithnewHits);
		result.setUnreadMessages(this.unreadMessages);
        result.setFollowsWithNewInstances(this.followsWithNewInstances);
		return result;
	}

	private void calcActiveNotifications() {
		this.hasActiveNotifications = this.getBadgeCount() > 0;
	}

	public boolean hasActiveNotifications() {
		return this.hasActiveNotifications;
	}

	/**
	 * Null counters are skipped; for example, expired 2, saved searches null, unread 3 and follows
	 * 0 give 5.
	 */
	public int getBadgeCount() {
		int counter = 0;
		if(expiredSales != null){
			counter += this.expiredSales;
		}
		if(savedSearchesWithnewHits != null){
			counter += this.savedSearchesWithnewHits;
		}
		if(unreadMessages != null){
			counter += this.unreadMessages;
		}
        if(followsWithNewInstances != null) {
            counter += this.followsWithNewInstances;
        }
		return counter;
	}

	public Integer getExpiredSales() {
		return expiredSales;
	}

	public Integer getSavedSearchesWithnewHits() {
		return savedSearchesWithnewHits;
	}

	public Integer getUnreadMessages() {
		return unreadMessages;
	}

    public Integer getFollowsWithNewInstances() { return followsWithNewInstances; }

	public void setExpiredSales(Integer expiredSales) {
		this.expiredSales = expiredSales;
	}

	public void setSavedSearchesWithnewHits(Integer savedSearchesWithnewHits) {
		this.savedSearchesWithnewHits = savedSearchesWithnewHits;
	}

	public void setUnreadMessages(Integer unreadMessages) {
		this.unreadMessages = unreadMessages;
	}

    public void setFollowsWithNewInstances(Integer followsWithNewInstances) { this.followsWithNewInstances = followsWithNewInstances; }

	@Override
	public String toString() {
		// Gson writes the fields, including hasActiveNotifications; by default it leaves out the
		// counters that are null.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public String toJSON() {
		return toString();
	}

	/**
	 * Gson fills the fields directly without going through the BadgeDTO constructor, so the flag
	 * comes only from the JSON.
	 */
	public static Badge fromJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, Badge.class);
	}

	/**
	 * Both null and zero give false.
	 */
	public boolean hasNewMessages() {
		return this.unreadMessages != null && this.unreadMessages > 0;
	}

    public boolean hasFollowsWitnNewInstances() {
        return this.followsWithNewInstances != null && this.followsWithNewInstances > 0;
    }

	public boolean hasSavedSearchesWithNewHits() {
		return this.savedSearchesWithnewHits != null && this.savedSearchesWithnewHits > 0;
	}

	public boolean hasExpiredSales() {
		return this.expiredSales != null && this.expiredSales > 0;
	}

	/**
	 * All four counters are zero, so the badge count is 0 and the flag keeps its default false.
	 */
	public static Badge clearAll() {
		Badge badge = new Badge();
		badge.setSavedSearchesWithnewHits(0);
		badge.setUnreadMessages(0);
		badge.setExpiredSales(0);
        badge.setFollowsWithNewInstances(0);
		return badge;
	}

	/**
	 * Only unreadMessages is zeroed; the other counters stay null.
	 */
	public static Badge clearNewMessages(){
		Badge badge = new Badge();
		badge.setUnreadMessages(0);
		return badge;
	}

	public static Badge clearExpiredSales(){
		Badge badge = new Badge();
		badge.setExpiredSales(0);
		return badge;
	}

	public static Badge clearSavedSearches() {
		Badge badge = new Badge();
		badge.setSavedSearchesWithnewHits(0);
		return badge;
	}

    public static Badge clearFollows() {
        Badge badge = new Badge();
        badge.setSavedSearchesWithnewHits(0);
        badge.setFollowsWithNewInstances(0);
        return badge;
    }
}
