/*
 * Compound feed row with a header image, a title with an optional subtitle, and a listing image
 * with its own title and subtitle. The header is either a round profile picture or a rectangular
 * icon. The constructors inflate the layout into this view and bind the fields, so every getter
 * returns a view once construction ends. Callers choose the header through enableProfileMode,
 * enableIconMode or the display methods that switch mode themselves, and write text through the
 * exposed TextViews.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.util.DisplayImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleItemLargeView extends RelativeLayout {

    private static final String TAG = SingleItemLargeView.class.getSimpleName();


    @Bind(R.id.feed_image_profile)
    CircleImageView imageCirc;
    @Bind(R.id.feed_image_icon)
    ImageView imageRect;
    @Bind(R.id.feed_title)
    TextView title;
    @Bind(R.id.feed_subtitle)
    TextView subtitle;

    @Bind(R.id.feed_item_image)
    ImageView itemImage;
    @Bind(R.id.feed_item_title)
    TextView itemTitle;
    @Bind(R.id.feed_item_subtitle)
    TextView itemSubtitle;


    public SingleItemLargeView(Context context) {
        super(context);
        init();
    }

    public SingleItemLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleItemLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view lets ButterKnife.bind find the children by
        // id.
        inflater.inflate(R.layout.view_feed_single_item_large, this, true);
        ButterKnife.bind(this);
    }

    public void enableProfileMode() {
        imageRect.setVisibility(GONE);
        imageCirc.setVisibility(VISIBLE);
    }

    public void enableIconMode() {
        imageCirc.setVisibility(GONE);
        imageRect.setVisibility(VISIBLE);
    }

    /**
     * Hides the subtitle so only the title line shows; multilineMode shows it again.
     */
    public void singleTitleMode() {
        subtitle.setVisibility(GONE);
    }

    public void multilineMode() {
        subtitle.setVisibility(VISIBLE);
    }

    private ImageView getImageCirc() {
        return imageCirc;
    }

    private ImageView getImageRect() {
        return imageRect;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getItemSubtitle() {
        return itemSubtitle;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    private ImageView getItemImage() {
        return itemImage;
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public void displayItemImage(String imageUrl) {
        // A null URL shows a bundled placeholder drawable. Otherwise the image is loaded, rounded,
        // into the item image.
        if (imageUrl == null)
            getItemImage().setImageDrawable(ContextCompat.getDrawable(AlladorApplication.getContext(), R.drawable.placekitten_1));
        else
            DisplayImageUtil.displayRoundedImage400(imageUrl, getItemImage());
    }

    public void displayProfileImage(String imageUrl) {
        // Profile mode is switched on first, so the round image is visible whatever was shown
        // before.
        enableProfileMode();
        if (imageUrl == null)
            getImageCirc().setImageDrawable(ContextCompat.getDrawable(AlladorApplication.getContext(),
                    R.drawable.placeholder_user_medium));
        else
            DisplayImageUtil.displayImage100(imageUrl, getImageCirc());
    }

    public void displayIconImage(@DrawableRes int iconId) {
        // Icon mode hides the round image and shows the rectangle. The drawable is then loaded
        // through the application context and set on it.
        enableIconMode();
        getImageRect().setImageDrawable(ContextCompat.getDrawable(AlladorApplication.getContext(), iconId));
    }
}
