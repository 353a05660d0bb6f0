/*
 * Connection event that reuses the parent's account-bound conversion of a returned profile.
 */
package com.allador.android.data.events.login;

import com.allador.android.data.events.profiles.MyUserProfileEvent;

public class ConnectEvent extends MyUserProfileEvent {

	public ConnectEvent(String accountId) {
		super(accountId);
	}
	
}
