/*
 * Holds the tag result for an image as three TagDTO lists plus a finishedTagging flag. The public
 * constructor keeps the lists only when finishedTagging equals 1, so callers see null lists while
 * tagging is unfinished. The setters bypass that rule and store any value.
 */
package com.pelrevel.common.api.v2;

import java.util.List;

public class ImageTagsDTO {
	private List<TagDTO> tags;
	private List<TagDTO> suggestedTags;
	private List<TagDTO> excludedTags;
	private Integer finishedTagging;

	/**
	 * Private, so outside code must go through the public constructor.
	 */
	private ImageTagsDTO() {
	}

	public ImageTagsDTO(List<TagDTO> tags, List<TagDTO> suggestedTags,
			List<TagDTO> excludedTags, Integer finishedTagging) {
		// The flag is kept even when the lists are dropped.
		this.finishedTagging = finishedTagging;

		// tag lists are only filled in once tagging has finished
		if (finishedTagging != null && finishedTagging == 1) {
			// The null test comes first because finishedTagging == 1 unboxes the Integer and would
			// throw on null. A flag of null or 0 leaves all three lists null.
			this.tags = tags;
			this.suggestedTags = suggestedTags;
			this.excludedTags = excludedTags;
		}
	}

	public List<TagDTO> getTags() {
		return tags;
	}

	public void setTags(List<TagDTO> tags) {
		this.tags = tags;
	}

	public List<TagDTO> getSuggestedTags() {
		return suggestedTags;
	}

	public void setSuggestedTags(List<TagDTO> suggestedTags) {
		this.suggestedTags = suggestedTags;
	}

	public List<TagDTO> getExcludedTags() {
		return excludedTags;
	}

	public void setExcludedTags(List<TagDTO> excludedTags) {
		this.excludedTags = excludedTags;
	}

	public Integer getFinishedTagging() {
		return finishedTagging;
	}

	public void setFinishedTagging(Integer finishedTagging) {
		this.finishedTagging = finishedTagging;
	}

}
