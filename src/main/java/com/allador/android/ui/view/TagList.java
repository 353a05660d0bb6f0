/*
 * Shows a list of Tag objects as a wrapping row of clickable TagView children and reports which
 * one was tapped. setText rebuilds every child from the given list and keeps a reference to that
 * list. Each child stores its index, so onClick can map the tapped view back to the same list
 * entry and pass the position and tag to the registered listener. setTagType must be called before
 * setText, because the type is copied into each child only while the children are built.
 */
package com.allador.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.allador.android.entities.Tag;
import com.allador.android.util.Log;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class TagList extends FlowLayout implements View.OnClickListener {

    private static final String TAG = "TagListTextView";

    public static interface OnTagClickListener {
        public void onTagClicked(int position, Tag tag);
    }

    private OnTagClickListener listener;
    private List<Tag> tags;
    private int tagType = 0;

    public TagList(final Context context) {
        super(context);
    }

    public TagList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TagList(final Context context, final AttributeSet attrs,
                         final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setText(List<Tag> tags) {
        makeTagLinks(tags);
    }

    /**
     * Old children are removed first, so repeated calls replace the row rather than append to it;
     * the list must be non-null, and its order fixes each child's index.
     */
    private void makeTagLinks(List<Tag> tags) {

        this.removeAllViews();

        this.tags = tags;

        for (int i = 0; i < tags.size(); i++) {
            Log.d(TAG, "Adding tags!");
            TagView tagView = new TagView(getContext());
            tagView.setOnClickListener(this);
            tagView.setText( tags.get(i).getText() );
            // This index is the only link from a child back to its Tag, and onClick uses it to
            // look the tag up.
            tagView.setTagId(i);
            tagView.setTagType(tagType);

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
    public void onClick(View v) {
        TagView tagView = (TagView)v;

        int position = tagView.getTagId();
        Tag tag = tags.get( tagView.getTagId() );
        Log.d(TAG, "Clicked: " + position + " text: " + tag.getText());

        // With no listener set, a click is only logged.
        if (null != listener) {
            listener.onTagClicked(position, tag);
        }
    }

    public void setTagType(int type) {
        this.tagType = type;
    }

}
