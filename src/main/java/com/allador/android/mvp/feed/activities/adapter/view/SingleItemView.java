/*
 * Inflates its own row layout under itself and hands the bound child views to callers, which set
 * their content directly. Each constructor runs the same inflation and binding, so the children
 * are ready as soon as construction returns.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;

/**
 * Compact feed row: a thumbnail, a title, a subtitle and an action button on the right. The
 * delegates fill the parts through the getters; rows without an action hide the button.
 */
public class SingleItemView extends RelativeLayout {

    private static final String TAG = SingleItemView.class.getSimpleName();

    /**
     * Package-visible rather than private because the generated binder assigns these fields
     * directly.
     */
    @Bind(R.id.feed_item_image)
    ImageView itemImage;
    @Bind(R.id.feed_title)
    TextView title;
    @Bind(R.id.feed_subtitle)
    TextView subtitle;
    @Bind(R.id.feed_action_button)
    Button actionButton;

    public SingleItemView(Context context) {
        super(context);
        init();
    }

    public SingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as parent with attach set to true adds the inflated layout under this
        // RelativeLayout; it must be in place before ButterKnife.bind looks up the ids.
        inflater.inflate(R.layout.view_feed_single_item, this, true);
        ButterKnife.bind(this);
    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public Button getActionButton() {
        return actionButton;
    }

    /**
     * GONE rather than INVISIBLE, so the button stops taking space in the row.
     */
    public void hideActionButton() {
        actionButton.setVisibility(GONE);
    }
}
