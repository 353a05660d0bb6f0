/*
 * Holds two TagDTO lists, tags and suggestedTags, set together by the public constructor and
 * replaceable through setters.
 */
package com.pelrevel.common.api.v2;

import java.util.List;

public class TextAnalysisTagsDTO {
	private List<TagDTO> tags;
	private List<TagDTO> suggestedTags;

	private TextAnalysisTagsDTO() {
	}

	/**
	 * Unlike ImageTagsDTO, stores both lists unconditionally, since no finished flag gates them.
	 */
	public TextAnalysisTagsDTO(List<TagDTO> tags, List<TagDTO> suggestedTags) {
		this.tags = tags;
		this.suggestedTags = suggestedTags;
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
}
