/*
 * Converts a TextAnalysisTagsDTO into two Tag lists, building confirmed tags with true and
 * suggested tags with false and skipping any list the DTO leaves null. getFilteredTags returns a
 * new merged list and leaves both stored lists unchanged.
 */
package com.allador.android.data;

import com.pelrevel.common.api.v2.TextAnalysisTagsDTO;
import com.allador.android.entities.Tag;

import java.util.ArrayList;
import java.util.List;

public class TextAnalysisTags
{
    List<Tag> suggestedTags = new ArrayList<Tag>();
    List<Tag> tags = new ArrayList<Tag>();

    public TextAnalysisTags()
    {

    }

    public TextAnalysisTags(TextAnalysisTagsDTO dto)
    {
        if(dto.getSuggestedTags() != null)
            this.suggestedTags.addAll(Tag.fromDTOs(dto.getSuggestedTags(), false));

        if(dto.getTags() != null)
            this.tags.addAll(Tag.fromDTOs(dto.getTags(), true));

    }

    // Tags first, then suggested tags not already present
    public List<Tag> getFilteredTags()
    {

        List<Tag> tags = new ArrayList<Tag>();
        tags.addAll(this.tags);

        for(Tag t : this.suggestedTags)
        {
            // contains uses Tag.equals, so that method decides what counts as a duplicate.
            if(!tags.contains(t))
            {
                tags.add(t);
            }
        }

        return tags;
    }
}
