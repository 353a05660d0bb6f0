package com.pelrevel.common.api.v2;

/**
 * Login of a device. The server finds or creates the profile of the device and starts a session.
 */
public class LoginDTO {
	private String deviceId; // the device's id, SharedPreferencesHandler.getDeviceId
	private String pushToken; // the device's push registration token, may be null or empty

	public LoginDTO() {
	}

	public LoginDTO(String deviceId, String pushToken) {
		this.deviceId = deviceId;
		this.pushToken = pushToken;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getPushToken() {
		return pushToken;
	}

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}

}
