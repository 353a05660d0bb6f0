/*
 * Base event that maps a received profile payload to a Profile; its subclasses inherit this
 * conversion unchanged.
 */
package com.allador.android.data.events.profile;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Profile;

public class AbsProfileEvent extends NetworkEvent<Profile, ProfileDTO> {

	@Override
	protected Profile handleResult(ProfileDTO data) {
		return new Profile(data);
	}

}
