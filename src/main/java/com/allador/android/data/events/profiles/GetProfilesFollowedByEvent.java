/*
 * Paged profile list for one profile's follow list, identified by followedById; a flag can also
 * mark it as the user's own.
 */
package com.allador.android.data.events.profiles;

import com.allador.android.data.filters.PagingFilter;

public class GetProfilesFollowedByEvent extends AbsGetProfilesEvent{

	private long followedById;
	/**
	 * Only setFollowedByMe changes this, and only to true; nothing here resets it.
	 */
	private boolean followedByMe = false;
	
	public GetProfilesFollowedByEvent(PagingFilter pagingFilter) {
		super(pagingFilter);
	}

	public void setFollowedById(long followedById) {
		this.followedById = followedById;
	}
	
	/**
	 * Plain equality with followedById, which is 0 until set, so isForProfile(0) matches an unset
	 * event.
	 */
	public boolean isForProfile(long profileId) {
		return profileId == followedById;
	}
	
	public void setFollowedByMe() {
		followedByMe = true;
	}
	
	public boolean isFollowedByMe() {
		return followedByMe;
	}

}
