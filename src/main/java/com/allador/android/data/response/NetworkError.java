/*
 * Holds a failed network call's status code and response body, and sorts the code into a ban
 * (403), a failed login (401) or a lost connection (the negative NETWORK_FAILURE value).
 */
package com.allador.android.data.response;

import okhttp3.ResponseBody;

public class NetworkError {
	/**
	 * Negative values are local markers outside the HTTP status range, so they cannot clash with
	 * the server codes below.
	 */
	public static final int CODE_UNKNOWN = -1;
	public static final int NETWORK_FAILURE = -2;
	public static final int CODE_LOGIN_FAILED = 401;
	public static final int CODE_BANNED = 403;

	private final int code;
	private final ResponseBody responseBody;

	public NetworkError(final int code, final ResponseBody responseBody) {
		this.code = code;
		this.responseBody = responseBody;
	}

	public boolean isBanned() {
		return code == CODE_BANNED;
	}

	public boolean isLoginFailed() {
		return code == CODE_LOGIN_FAILED;
	}

	public boolean isInternetConnectionFailed() {
		return code == NETWORK_FAILURE;
	}
}
