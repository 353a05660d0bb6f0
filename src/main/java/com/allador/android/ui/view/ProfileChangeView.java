/*
 * A RelativeLayout that holds two circular images, left and right, each filled from a drawable
 * resource or from an image URL. Each constructor inflates the layout into this view and binds
 * both images. Each setter writes only into the image it targets and does nothing if that field is
 * null.
 */
package com.allador.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.util.DisplayImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileChangeView extends RelativeLayout {

    @Bind(R.id.icon_left)
    CircleImageView leftImage;
    @Bind(R.id.icon_right)
    CircleImageView rightImage;

    public ProfileChangeView(Context context) {
        super(context);
        init();
    }

    public ProfileChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileChangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The four-argument super constructor only exists from Lollipop on, hence the annotation; code
     * running on older platforms must use one of the other constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProfileChangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.profile_change_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setImageLeft(@DrawableRes int image) {
        if(leftImage != null) {
            // ContextCompat resolves the resource through the image's own context; an invalid id
            // makes this lookup throw.
            leftImage.setImageDrawable(ContextCompat.getDrawable(leftImage.getContext(),image));
        }
    }

    public void setImageRight(@DrawableRes int image) {
        if(rightImage != null) {
            rightImage.setImageDrawable(ContextCompat.getDrawable(rightImage.getContext(),image));
        }
    }

    public void setImageLeft(String imageUrl) {
        if(leftImage != null) {
            // This has the same null guard as the resource setter; the URL itself is passed on
            // without a null check here.
            DisplayImageUtil.displayImage300(imageUrl, leftImage);
        }
    }

    public void setImageRight(String imageUrl) {
        if(rightImage != null) {
            DisplayImageUtil.displayImage300(imageUrl, rightImage);
        }
    }
}
