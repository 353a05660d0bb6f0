/*
 * A message panel that inflates view_info into itself and lets callers show an image, title,
 * details text and an action button from resource ids. Every constructor calls init, which
 * inflates the layout and binds the child fields, so the setters work right after construction.
 * Each setter makes its widget visible as it fills it. hide turns off all children and the panel,
 * while show only turns the panel back on, so content must be set again after hide before it
 * appears.
 */
package net.galveren.devcamera.library.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.ButterFork;

import net.galveren.devcamera.library.R;

public class InformationView extends RelativeLayout {

    @Bind("info_image")
    ImageView imageView;

    @Bind("info_title")
    TextView title;

    @Bind("info_details") TextView details;

    @Bind("info_action_button") Button actionButton;

    @Bind("info_content") View view;


    public InformationView(Context context) {
        super(context);
        init(context);
    }

    public InformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot true adds the inflated children directly under this layout, which lets
        // bind(this) find their ids on this view.
        inflater.inflate(R.layout.view_info, this, true);
        ButterFork.bind(this);
    }

    /**
     * The drawable is resolved with the image view's own context, and the null check skips the
     * work once the fields have been unbound.
     */
    public void displayImage(@DrawableRes int resourceId) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            Context context = imageView.getContext();
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);
            imageView.setImageDrawable(drawable);
        }
    }

    public void setTitle(@StringRes int resourceId) {
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            Context context = title.getContext();
            String textTitle = context.getString(resourceId);
            title.setText(textTitle);
        }
    }

    public void setDetails(@StringRes int resourceId) {
        if (details != null) {
            details.setVisibility(View.VISIBLE);
            Context context = details.getContext();
            String textDetails = context.getString(resourceId);
            details.setText(textDetails);
        }
    }

    public void setActionButtonText(@StringRes int resourceId) {
        if (actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
            Context context = actionButton.getContext();
            actionButton.setText(context.getString(resourceId));
        }
    }

    /**
     * Performs the same steps as setActionButtonText: it makes the button visible and sets the
     * resolved string.
     */
    public void setActionButtonTextInverted(@StringRes int resourceId) {
        if (actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
            Context context = actionButton.getContext();
            actionButton.setText(context.getString(resourceId));
        }
    }

    /**
     * Children are hidden first, so a later show reveals an empty panel until the setters run
     * again.
     */
    public void hide() {
        hideAll();
        setVisibility(GONE);
    }

    private void hideAll() {
        if (title != null) {
            title.setVisibility(GONE);
        }
        if (details != null) {
            details.setVisibility(GONE);
        }
        if (imageView != null) {
            imageView.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setVisibility(GONE);
        }
    }

    /**
     * Only the panel itself is made visible; the children keep whatever visibility they last had.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public Button getActionButton() {
        return actionButton;
    }
}
