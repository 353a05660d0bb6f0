/*
 * Wraps the text of an error reply in a one-field bean, settable by constructor or setter for
 * serialization.
 */
package com.pelrevel.common.api.v2;

/**
 * Body of an error reply.
 */
public class ErrorMessageDTO {
	private String message;

	public ErrorMessageDTO() {
	}

	public ErrorMessageDTO(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
