package com.pelrevel.common.api.v2;

/**
 * A prepared image upload: the id the image will have and the URL its bytes are posted to.
 */
public class ImageUploadDTO {
	private Long imageId;
	private String uploadUrl;

	public ImageUploadDTO() {
	}

	public ImageUploadDTO(Long imageId, String uploadUrl) {
		this.imageId = imageId;
		this.uploadUrl = uploadUrl;
	}

	public Long getImageId() {
		return imageId;
	}

	public void setImageId(Long imageId) {
		this.imageId = imageId;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

}
