/*
 * Login event that turns a profile payload into a user profile tied to the given account id, or
 * carries a ready profile.
 */
package com.allador.android.data.events.login;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.UserProfile;

public class LoginEvent extends NetworkEvent<UserProfile, ProfileDTO> {
	
	private UserProfile profile;
	private String accountId;
	
	public LoginEvent(String accountId) {
		this.accountId = accountId;
	}
	
	/**
	 * accountId stays null here, so handleResult on this instance would pass null as the account.
	 */
	public LoginEvent(UserProfile profile) {
		setResult(profile);
	}

	@Override
	protected UserProfile handleResult(ProfileDTO data) {
		return new UserProfile(data, accountId);
	}
	
}
