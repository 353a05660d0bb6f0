/*
 * Converts an ImageTagsDTO into three tag lists and a finished flag. Each list is converted only
 * when the DTO has it, so a missing list stays null.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ImageTagsDTO;

import java.io.Serializable;
import java.util.List;

public class ImageTags implements Serializable {
	/**
	 * isFinishedTagging compares with this, so only exactly 1 counts as finished; the default 0
	 * stays when the DTO's value is null.
	 */
	public static final Integer ONE = new Integer(1);
	private ImageTagsDTO filteredTags;

	//specifies if the user has finished tagging the image
    private Integer finishedTagging = new Integer(0);

	private List<Tag> tags;
	private List<Tag> suggestedTags;
	private List<Tag> excludedTags;

    /**
     * Leaves all three lists null and finishedTagging at 0.
     */
    public ImageTags() { }

	public ImageTags(ImageTagsDTO imageTagsDTO) {
		if (imageTagsDTO.getTags() != null) {
			// Tags are converted with true and suggested tags with false, while excluded tags use
			// the one-argument form of Tag.fromDTOs.
			this.tags = Tag.fromDTOs(imageTagsDTO.getTags(), true);
		}
		if (imageTagsDTO.getSuggestedTags() != null) {
			this.suggestedTags = Tag.fromDTOs(imageTagsDTO.getSuggestedTags(), false);
		}
		if (imageTagsDTO.getExcludedTags() != null) {
			this.excludedTags = Tag.fromDTOs(imageTagsDTO.getExcludedTags());
		}

		if (imageTagsDTO.getFinishedTagging() != null) {
			finishedTagging = imageTagsDTO.getFinishedTagging();
		}
	}

    public boolean isFinishedTagging() {
    	return ONE.equals(finishedTagging);
    }

	public List<Tag> getTags() {
		return tags;
	}

	public List<Tag> getSuggestedTags() {
		return suggestedTags;
	}

	public List<Tag> getExcludedTags() {
		return excludedTags;
	}

	public ImageTagsDTO getFilteredTags() {
		return filteredTags;
	}
}
