/*
 * Base for account-bound profile events: the constructor's account id goes into each user profile
 * built from a reply.
 */
package com.allador.android.data.events.profiles;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.UserProfile;

public class MyUserProfileEvent extends NetworkEvent<UserProfile, ProfileDTO> {
	
	/**
	 * Final and set once, so every profile this event builds carries the same account id.
	 */
	private final String accountId;
	
	public MyUserProfileEvent(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return accountId;
	}
	
	@Override
	protected UserProfile handleResult(ProfileDTO data) {
		return new UserProfile(data, accountId);
	}

}
