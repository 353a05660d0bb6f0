/*
 * Event whose reply needs no conversion: handleResult hands the received token reply back
 * unchanged, so result and payload types match.
 */
package com.allador.android.data.events.login;

import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.InstagramAccessTokenReply;

public class GetInstagramTokenEvent extends NetworkEvent<InstagramAccessTokenReply, InstagramAccessTokenReply> {

	@Override
	protected InstagramAccessTokenReply handleResult(InstagramAccessTokenReply data) {
		return data;
	}

}
