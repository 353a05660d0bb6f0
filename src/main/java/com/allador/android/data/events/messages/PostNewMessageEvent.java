/*
 * Event for sending a new message: the reply payload becomes a Message, while callers set and read
 * the two extra fields.
 */
package com.allador.android.data.events.messages;

import com.pelrevel.common.api.v2.MessageDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Message;

public class PostNewMessageEvent extends NetworkEvent<Message, MessageDTO> {

	/**
	 * Stays 0 until setTemporaryId is called.
	 */
	private long temporaryId;
	/**
	 * Null unless setLocalImageUrl is called.
	 */
	private String localImageUrl;
	
	@Override
	protected Message handleResult(MessageDTO data) {
		return new Message(data);
	}
	
	public void setTemporaryId(long id) {
		temporaryId = id;
	}
	
	public long getTemporaryId() {
		return temporaryId;
	}

	public void setLocalImageUrl(String localImageUrl) {
		this.localImageUrl = localImageUrl;
	}
	public String getLocalImageUrl() {
		return localImageUrl;
	}

}
