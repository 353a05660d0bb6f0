package com.pelrevel.common.api.v2;

/**
 * A link shown on a profile.
 */
public class ProfileLinkDTO {
	private String link;

	public ProfileLinkDTO() {
	}

	public ProfileLinkDTO(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
