/*
 * Single-message event: handleResult wraps the received message payload in a Message entity
 * through its constructor.
 */
package com.allador.android.data.events.messages;

import com.pelrevel.common.api.v2.MessageDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Message;

public class GetMessageEvent extends NetworkEvent<Message, MessageDTO> {

	@Override
	protected Message handleResult(MessageDTO data) {
		return new Message(data);
	}

}
