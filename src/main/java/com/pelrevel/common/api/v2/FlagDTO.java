package com.pelrevel.common.api.v2;

/**
 * Reports a sale or a message; only one of the two ids is set.
 */
public class FlagDTO {
	private Long saleId;
	private Long messageId;

	public FlagDTO() {
	}

	public Long getSaleId() {
		return saleId;
	}

	public void setSaleId(Long saleId) {
		this.saleId = saleId;
	}

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

}
