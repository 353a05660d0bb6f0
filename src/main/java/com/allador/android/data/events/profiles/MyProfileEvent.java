/*
 * Event that maps a received profile payload to a Profile through its constructor, with no account
 * attached.
 */
package com.allador.android.data.events.profiles;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Profile;

public class MyProfileEvent extends NetworkEvent<Profile, ProfileDTO> {

	@Override
	protected Profile handleResult(ProfileDTO data) {
		return new Profile(data);
	}

}
