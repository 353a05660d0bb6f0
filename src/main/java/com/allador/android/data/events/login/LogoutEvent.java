/*
 * Logout event that converts the returned profile payload into a user profile tagged with the
 * account id fixed at construction.
 */
package com.allador.android.data.events.login;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.UserProfile;

public class LogoutEvent extends NetworkEvent<UserProfile, ProfileDTO> {

	private final String accountId;
	
	public LogoutEvent(String accountId) {
		this.accountId = accountId;
	}
	
	@Override
	protected UserProfile handleResult(ProfileDTO data) {
		return new UserProfile(data, accountId);
	}

}
