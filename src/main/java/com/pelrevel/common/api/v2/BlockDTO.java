package com.pelrevel.common.api.v2;

/**
 * Blocks the other profile of the thread the given message belongs to.
 */
public class BlockDTO {
	private Long messageId;

	public BlockDTO() {
	}

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

}
