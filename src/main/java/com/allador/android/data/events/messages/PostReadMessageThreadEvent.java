/*
 * Event with no payload; handleResult ignores its input and returns null.
 */
package com.allador.android.data.events.messages;

import com.allador.android.data.events.NetworkEvent;

public class PostReadMessageThreadEvent extends NetworkEvent<Void, Void> {

	@Override
	protected Void handleResult(Void data) {
		return null;
	}

}
