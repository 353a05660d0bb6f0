/*
 * Profile update event that reuses the parent's account-bound profile conversion.
 */
package com.allador.android.data.events.profile;

import com.allador.android.data.events.profiles.MyUserProfileEvent;

public class PutProfileEvent extends MyUserProfileEvent {

	public PutProfileEvent(String accountId) {
		super(accountId);
	}

}
