/*
 * Compound feed row with a title, a header that is either a round profile image or an icon with a
 * border, up to three item thumbnails and an overflow label. Each constructor inflates the layout
 * into this view and binds the child fields, so the fields are set once construction ends. Callers
 * pick the header through the display methods, fill thumbnail slots by index and set the overflow
 * text. Taps on filled thumbnails and on the overflow go to the listener from setClickListener: a
 * thumbnail tap passes its slot index, and an overflow tap calls overflowClicked.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.util.DisplayImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MultipleItemsLargeView extends RelativeLayout implements View.OnClickListener {

    /**
     * Equals the number of thumbnail slots bound into feedImages, so valid slot indices run from 0
     * to 2.
     */
    public static final int MAX_ITEMS = 3;
    private static final String TAG = MultipleItemsLargeView.class.getSimpleName();

    @Bind(R.id.feed_image_profile)
    CircleImageView imageCirc;
    @Bind(R.id.feed_image_icon)
    ImageView imageIcon;
    @Bind(R.id.feed_image_icon_border)
    View iconBorder;
    @Bind(R.id.feed_title)
    TextView title;
    @Bind(R.id.feed_overflow)
    FeedOverFlowView overFlowView;
    @Bind({R.id.feed_image_1, R.id.feed_image_2, R.id.feed_image_3})
    List<ImageView> feedImages;


    public interface MultipleItemClickListener {
        void subItemClicked(int pos);

        void overflowClicked();
    }

    /**
     * May be null, in which case onClick drops every click.
     */
    private MultipleItemClickListener clickListener;


    public MultipleItemsLargeView(Context context) {
        super(context);
        init();
    }

    public MultipleItemsLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultipleItemsLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated children to this RelativeLayout lets ButterKnife.bind find them
        // by id.
        inflater.inflate(R.layout.view_feed_multiple_item_large_new, this, true);
        ButterKnife.bind(this);
    }

    public void enableProfileMode() {
        imageIcon.setVisibility(GONE);
        iconBorder.setVisibility(GONE);
        imageCirc.setVisibility(VISIBLE);
    }

    public void enableIconMode() {
        imageCirc.setVisibility(GONE);
        imageIcon.setVisibility(VISIBLE);
        iconBorder.setVisibility(VISIBLE);
    }

    private ImageView getImageCirc() {
        return imageCirc;
    }

    private ImageView getImageIcon() {
        return imageIcon;
    }

    public FeedOverFlowView getOverFlowView() {
        return overFlowView;
    }

    public TextView getTitle() {
        return title;
    }

    public List<ImageView> getFeedImages() {
        return feedImages;
    }

    /**
     * displayImage only ever makes slots visible, so this method is what hides slots a row does
     * not fill, along with the overflow label.
     */
    public void hideItemImages() {
        for (ImageView v : getFeedImages()) {
            v.setVisibility(GONE);
        }
        getOverFlowView().setVisibility(GONE);
    }

    /**
     * Switches to icon mode first, so the icon and its border show and the profile circle is
     * hidden.
     */
    public void displayImageIcon(@DrawableRes int iconId) {
        enableIconMode();
        imageIcon.setImageDrawable(ContextCompat.getDrawable(imageIcon.getContext(), iconId));
    }

    public void displayProfileImage(String imageUrl) {
        enableProfileMode();
        // A null URL shows the bundled user placeholder instead of loading an image.
        if (imageUrl != null)
            DisplayImageUtil.displayImage100(imageUrl, imageCirc);
        else
            imageCirc.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder_user_medium));

    }

    public void displayImage(String imageUrl, int imagePos) {
        // A null URL returns at once, leaving the slot's visibility and listener as they were.
        // imagePos must be from 0 to 2, or get throws IndexOutOfBoundsException.
        if (imageUrl == null)
            return;

        ImageView feedImage = getFeedImages().get(imagePos);
        feedImage.setVisibility(VISIBLE);
        DisplayImageUtil.displayRoundedImage400(imageUrl, feedImage);
        // The listener is set only here, so a slot reports taps only after an image has been shown
        // in it.
        feedImage.setOnClickListener(this);
    }

    public void displayOverFlow(String overFlowText) {
        getOverFlowView().setVisibility(VISIBLE);
        // overFlowText must not be null, because toUpperCase is called on it; for example, more is
        // shown as MORE.
        getOverFlowView().setText(overFlowText.toUpperCase());
        getOverFlowView().setOnClickListener(this);
    }

    public void setClickListener(MultipleItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view's id to its slot; for example, feed_image_2 gives
        // subItemClicked(1). Other ids are ignored.
        switch (v.getId()) {
            case R.id.feed_image_1:
                if (clickListener != null)
                    clickListener.subItemClicked(0);
                break;
            case R.id.feed_image_2:
                if (clickListener != null)
                    clickListener.subItemClicked(1);
                break;
            case R.id.feed_image_3:
                if (clickListener != null)
                    clickListener.subItemClicked(2);
                break;
            case R.id.feed_overflow:
                if (clickListener != null)
                    clickListener.overflowClicked();
                break;
        }
    }
}
