/*
 * Carries a push token string and an Integer receivePush value, both nullable and set without
 * validation.
 */
package com.pelrevel.common.api.v2;

public class DeviceDTO {
	private String pushToken;
	/**
	 * A boxed Integer, so it can also be null when unset.
	 */
	private Integer receivePush;

	public DeviceDTO() {
	}

	public String getPushToken() {
		return pushToken;
	}

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}

	public Integer getReceivePush() {
		return receivePush;
	}

	public void setReceivePush(Integer receivePush) {
		this.receivePush = receivePush;
	}

}
