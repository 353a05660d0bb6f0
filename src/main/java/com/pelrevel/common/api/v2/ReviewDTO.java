package com.pelrevel.common.api.v2;

/**
 * The user's answer to the review request: external is 1 when the user went on to rate the app in
 * the store, message holds written feedback; neither set means the user declined.
 */
public class ReviewDTO {
	public Integer external;
	private String message;

	public ReviewDTO() {
	}

	public Integer getExternal() {
		return external;
	}

	public void setExternal(Integer external) {
		this.external = external;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
