/*
 * Collects tags for a sale from two independent sources, image tagging and text analysis. After
 * each load it tells an optional listener whether both have finished. isLoading stays true until
 * both loads have completed, and from then on the listener receives the merged list from
 * getAllTags.
 */
package com.allador.android.entities;

import com.allador.android.data.TextAnalysisTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleTags implements Serializable {

    private List<Tag> filteredImageTags = new ArrayList<>();
    private List<Tag> textTags = new ArrayList<>();

    private boolean finishedImageTagging = false;
    private boolean finishedTextAnalysis = false;

    private OnTagsChangedListener listener;

    public boolean isLoading() {
        return !finishedImageTagging || !finishedTextAnalysis;
    }

    /**
     * Puts active tags first, then suggested tags not equal to an active one. If either list is
     * null, the image tags are left empty and tagging is not marked finished, but the listener is
     * still notified.
     */
    public void loadImageTags(ImageTags imageTags) {
        filteredImageTags.clear();
        if (imageTags.getTags() != null && imageTags.getSuggestedTags() != null) {
            List<Tag> activeTags = imageTags.getTags();
            List<Tag> suggestedTags = imageTags.getSuggestedTags();
            for (Tag activeTag : activeTags) {
                suggestedTags.remove(activeTag);
            }
            filteredImageTags.addAll(activeTags);
            filteredImageTags.addAll(suggestedTags);
            finishedImageTagging = true;
        }
        updateListener();
    }

    public void loadTextTags(TextAnalysisTags tags) {
        textTags.clear();
        textTags.addAll(tags.getFilteredTags());
        finishedTextAnalysis = true;
        updateListener();
    }

    private void updateListener() {
        if (listener != null) {
            if (finishedImageTagging && finishedTextAnalysis) {
                listener.tagsFinished(getAllTags());
            } else {
                listener.loadingTags();
            }
        }
    }

    /**
     * Builds a new list on each call: text tags first, then image tags not already present by
     * equals. A tag found by both sources therefore appears once, in its text position.
     */
    public List<Tag> getAllTags() {
        List<Tag> tags = new ArrayList<>();
        tags.addAll(textTags);
        for (Tag t : filteredImageTags) {
            if (tags.contains(t)) continue;
            tags.add(t);
        }
        return tags;
    }

    public void setListener(OnTagsChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTagsChangedListener {
        void loadingTags();

        void tagsFinished(List<Tag> tags);
    }

}
