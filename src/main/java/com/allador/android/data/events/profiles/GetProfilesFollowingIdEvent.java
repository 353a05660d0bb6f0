/*
 * Paged profile list keyed by followingId, so listeners can check which profile it concerns.
 */
package com.allador.android.data.events.profiles;

import com.allador.android.data.filters.PagingFilter;

public class GetProfilesFollowingIdEvent extends AbsGetProfilesEvent {

	private long followingId;
	
	public GetProfilesFollowingIdEvent(PagingFilter pagingFilter) {
		super(pagingFilter);
	}

	public void setFollowingId(long followingId) {
		this.followingId = followingId;
	}
	
	/**
	 * followingId is 0 until set, so isForProfile(0) matches an unset event.
	 */
	public boolean isForProfile(long profileId) {
		return followingId == profileId;
	}

}
