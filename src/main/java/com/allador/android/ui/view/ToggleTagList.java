/*
 * Shows a list of Tag objects as wrapping ToggleTagView children whose selected state mirrors each
 * tag's active flag, and lets callers read back which tags are on. setTags rebuilds the children
 * and keeps the caller's list. Each toggle calls onToggle with the child's index, which writes the
 * new state into that same Tag object before notifying the listener. getActiveTags and
 * getInactiveTags then split the stored list by that flag.
 */
package com.allador.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.allador.android.entities.Tag;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ToggleTagList extends FlowLayout implements ToggleTagView.OnTagToggleListener {

    private static final String TAG = "TagListTextView";

    public static interface OnTagClickListener {
        public void onTagClicked(int position, Tag tag);
    }

    private OnTagClickListener listener;
    private List<Tag> tags;
    private int tagType = 0;

    public ToggleTagList(final Context context) {
        super(context);
    }

    public ToggleTagList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleTagList(final Context context, final AttributeSet attrs,
                         final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTags(List<Tag> tags) {
        makeTagLinks(tags);
    }

    /**
     * Old children are removed, so each call replaces the set; the list must not be null, and a
     * child's position in it becomes its id.
     */
    private void makeTagLinks(List<Tag> tags) {

        this.removeAllViews();

        this.tags = tags;

        for (int i = 0; i < tags.size(); i++) {
            Log.d(TAG, "Adding tags!");
            ToggleTagView tagView = new ToggleTagView(getContext());
            // The child's selected state is seeded from tag.isActive(), so a rebuilt list shows
            // the flags the tags already hold.
            tagView.drawTag(i, tags.get(i));
            tagView.setListener(this);

            this.addView(tagView);
        }

        this.invalidate();
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onToggle(int position, boolean isSelected) {

        Tag tag = tags.get(position);

        Log.d(TAG, "Clicked: " + position + " text: " + tag.getText());

        // This changes the caller's Tag in place; both getters below read this flag, so they
        // reflect taps without any copy.
        tag.setActive(isSelected);

        if (null != listener) {
            listener.onTagClicked(position, tag);
        }
    }

    public List<Tag> getActiveTags() {
        List<Tag> tagList = new ArrayList<>();
        // Before any setTags call the list is null and both getters return an empty list; e.g.
        // with three tags and the second toggled off, this returns [first, third] and the next
        // method returns [second].
        if (tags != null) {
            for (Tag tag : tags) {
                if (tag.isActive()) {
                    tagList.add(tag);
                }
            }
        }
        return tagList;
    }

    public List<Tag> getInactiveTags() {
        List<Tag> tagList = new ArrayList<>();
        if (tags != null) {
            for (Tag tag : tags) {
                if (!tag.isActive()) {
                    tagList.add(tag);
                }
            }
        }
        return tagList;
    }

}
