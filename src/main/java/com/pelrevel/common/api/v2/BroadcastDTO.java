/*
 * Mutable bean for one broadcast, filled field by field through its no-argument constructor and
 * setters. id, title, message and createdTime all start null and are returned as stored, with no
 * checks.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;

/**
 * A message from the service to all users, opened from its broadcast push.
 */
public class BroadcastDTO {
	private Long id;
	private String title;
	private String message;
	private Date createdTime;

	public BroadcastDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

}
