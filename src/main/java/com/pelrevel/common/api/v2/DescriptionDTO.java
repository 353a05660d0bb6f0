package com.pelrevel.common.api.v2;

/**
 * Text sent for text analysis; the reply carries tags made from it.
 */
public class DescriptionDTO {
	private String description;

	public DescriptionDTO() {
	}

	public DescriptionDTO(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
