/*
 * Holds two nullable access-token strings, one for each social network, set independently through
 * setters after the no-argument constructor.
 */
package com.pelrevel.common.api.v2;

public class ConnectDTO {
	/**
	 * Either token may stay null; nothing here requires one to be present.
	 */
	private String instagramAccessToken;
	private String facebookAccessToken;

	public ConnectDTO() {
	}

	public String getFacebookAccessToken() {
		return facebookAccessToken;
	}

	public void setFacebookAccessToken(String facebookAccessToken) {
		this.facebookAccessToken = facebookAccessToken;
	}

	public String getInstagramAccessToken() {
		return instagramAccessToken;
	}

	public void setInstagramAccessToken(String instagramAccessToken) {
		this.instagramAccessToken = instagramAccessToken;
	}

}
