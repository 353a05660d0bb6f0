package com.pelrevel.common.api.v2;

import java.util.Date;

/**
 * One entry of the activity feed. type is one of the feed type names (e.g. "new_sale",
 * "new_message"); which of profile, sale, message and savedSearch is set depends on the type.
 */
public class ActivityDTO {
	private Long id;
	private String type;
	private Date createdTime;
	private Integer isRead; // 1 or 0

	private ProfileDTO profile;
	private SaleDTO sale;
	private MessageDTO message;
	private SavedSearchDTO savedSearch;

	public ActivityDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getIsRead() {
		return isRead;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public ProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}

	public SaleDTO getSale() {
		return sale;
	}

	public void setSale(SaleDTO sale) {
		this.sale = sale;
	}

	public MessageDTO getMessage() {
		return message;
	}

	public void setMessage(MessageDTO message) {
		this.message = message;
	}

	public SavedSearchDTO getSavedSearch() {
		return savedSearch;
	}

	public void setSavedSearch(SavedSearchDTO savedSearch) {
		this.savedSearch = savedSearch;
	}

}
