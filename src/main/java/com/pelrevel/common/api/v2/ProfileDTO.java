/*
 * Plain holder for one profile: each of its eighteen fields is a reference type with a matching
 * getter and setter, and no value is checked, derived or defaulted, so anything never set stays
 * null. A reader therefore has to handle null separately from 0 for every flag and count.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;
import java.util.List;

/**
 * A user profile. The is* flags are 1 or 0 and relative to the current profile (isMe,
 * isFollowedByMe, isFollowingMe, hasNewSales); credits is only sent for the current profile.
 */
public class ProfileDTO {
	/**
	 * Internal id. For anonymous profiles, visibleId is the number shown instead.
	 */
	private Long id;
	private Long visibleId; // public number shown for anonymous profiles
	private String name;
	private String imageUrl;
	private String description;
	/**
	 * The setter stores and the getter returns the same Date instance, so changing that Date later
	 * also changes this profile's value.
	 */
	private Date createdTime;
	/**
	 * Being an Integer, each flag from here to hasNewSales can be null as well as 1 or 0 when the
	 * sender leaves it unset.
	 */
	private Integer isMe;
	private Integer isAnonymous;
	private Integer isAdmin;
	private Integer isFollowedByMe;
	private Integer isFollowingMe;
	private Integer hasNewSales; // followed profile has sales not seen yet
	private Integer numSales; // active sales
	private Integer numTotalSales; // all sales ever posted
	private Integer numFollowers; // profiles following this one
	private Integer numFollowedByUser; // profiles this one follows
	/**
	 * Null whenever the value is not sent, since nothing here fills it in.
	 */
	private Integer credits; // free boosts left
	/**
	 * The caller's list instance is kept as is, not copied, and it stays null until
	 * setProfileLinks is called.
	 */
	private List<ProfileLinkDTO> profileLinks;

	/**
	 * Used for building from serialized data: every field starts null and is filled through the
	 * setters.
	 */
	public ProfileDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVisibleId() {
		return visibleId;
	}

	public void setVisibleId(Long visibleId) {
		this.visibleId = visibleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getIsMe() {
		return isMe;
	}

	public void setIsMe(Integer isMe) {
		this.isMe = isMe;
	}

	public Integer getIsAnonymous() {
		return isAnonymous;
	}

	public void setIsAnonymous(Integer isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public Integer getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(Integer isAdmin) {
		this.isAdmin = isAdmin;
	}

	public Integer getIsFollowedByMe() {
		return isFollowedByMe;
	}

	public void setIsFollowedByMe(Integer isFollowedByMe) {
		this.isFollowedByMe = isFollowedByMe;
	}

	public Integer getIsFollowingMe() {
		return isFollowingMe;
	}

	public void setIsFollowingMe(Integer isFollowingMe) {
		this.isFollowingMe = isFollowingMe;
	}

	public Integer getHasNewSales() {
		return hasNewSales;
	}

	public void setHasNewSales(Integer hasNewSales) {
		this.hasNewSales = hasNewSales;
	}

	public Integer getNumSales() {
		return numSales;
	}

	public void setNumSales(Integer numSales) {
		this.numSales = numSales;
	}

	public Integer getNumTotalSales() {
		return numTotalSales;
	}

	public void setNumTotalSales(Integer numTotalSales) {
		this.numTotalSales = numTotalSales;
	}

	public Integer getNumFollowers() {
		return numFollowers;
	}

	public void setNumFollowers(Integer numFollowers) {
		this.numFollowers = numFollowers;
	}

	public Integer getNumFollowedByUser() {
		return numFollowedByUser;
	}

	public void setNumFollowedByUser(Integer numFollowedByUser) {
		this.numFollowedByUser = numFollowedByUser;
	}

	public Integer getCredits() {
		return credits;
	}

	public void setCredits(Integer credits) {
		this.credits = credits;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this profile; null if never set.
	 */
	public List<ProfileLinkDTO> getProfileLinks() {
		return profileLinks;
	}

	public void setProfileLinks(List<ProfileLinkDTO> profileLinks) {
		this.profileLinks = profileLinks;
	}

}
