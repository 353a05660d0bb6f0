/*
 * Event with no payload; handleResult ignores its input and returns null.
 */
package com.allador.android.data.events.login;

import com.allador.android.data.events.NetworkEvent;

public class DisconnectEvent extends NetworkEvent<Void, Void> {

	@Override
	protected Void handleResult(Void data) {
		return null;
	}
	
	
	
}
