/*
 * Pairs a creation Date with the ProfileDTO it refers to; the only constructor sets both, and
 * setters can replace either later.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;

public class BlockedProfileDTO {
	private Date createdTime;
	private ProfileDTO blockedProfile;

	/**
	 * No null checks and no no-argument constructor, so both values must be supplied at creation.
	 */
	public BlockedProfileDTO(Date createdTime, ProfileDTO blockedProfile) {
		this.createdTime = createdTime;
		this.blockedProfile = blockedProfile;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public ProfileDTO getBlockedProfile() {
		return blockedProfile;
	}

	public void setBlockedProfile(ProfileDTO blockedProfile) {
		this.blockedProfile = blockedProfile;
	}

}
