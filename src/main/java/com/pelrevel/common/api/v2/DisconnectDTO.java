package com.pelrevel.common.api.v2;

/**
 * Names the social network to disconnect from the current profile.
 */
public class DisconnectDTO {
	public static final String NETWORK_FACEBOOK = "facebook";
	public static final String NETWORK_INSTAGRAM = "instagram";

	private String network; // NETWORK_FACEBOOK or NETWORK_INSTAGRAM

	public DisconnectDTO() {
	}

	public DisconnectDTO(String network) {
		this.network = network;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

}
