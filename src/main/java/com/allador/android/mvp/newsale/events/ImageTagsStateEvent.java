/*
 * Carries tag-retrieval progress posted by NewSalePresenterImpl.updateTagsState: a state code from
 * the constants below plus a tag list that the presenter fills only on completion, otherwise null.
 * isLoading counts both INIT and STARTED as loading, so subscribers show progress until COMPLETED
 * or FAILED.
 */
package com.allador.android.mvp.newsale.events;

import com.allador.android.entities.Tag;

import java.util.List;

public class ImageTagsStateEvent {
    public static final int STATE_RETRIEVE_TAGS_INIT = 0;
    public static final int STATE_RETRIEVE_TAGS_STARTED = 1;
    public static final int STATE_RETRIEVE_TAGS_COMPLETED = 2;
    public static final int STATE_RETRIEVE_TAGS_FAILED = 3;

    private final int state;
    List<Tag> tags;

    public ImageTagsStateEvent(int state) {
        this.state = state;
    }

    public ImageTagsStateEvent(int state, List<Tag> tags) {
        this.state = state;
        this.tags = tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public boolean isLoading() {
        return (state == STATE_RETRIEVE_TAGS_INIT || state == STATE_RETRIEVE_TAGS_STARTED);
    }

    public boolean isFailed() {
        return state == STATE_RETRIEVE_TAGS_FAILED;
    }
}
