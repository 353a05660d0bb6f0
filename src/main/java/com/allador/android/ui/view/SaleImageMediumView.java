/*
 * Shows a sale's picture with a status overlay. Each display method loads the image at one size
 * and shape, sets the overlay text size, then runs handleOverlay. A visible sale gets no overlay
 * text and an unfiltered image; any other sale gets a status label and a grayscale image. The
 * color filter and the overlay visibility stay on the view between calls, so each call resets or
 * replaces them.
 */
package com.allador.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.util.DisplayImageUtil;

public class SaleImageMediumView extends RelativeLayout {

    @Bind(R.id.sale_details_image)
    ImageView image;
    @Bind(R.id.sale_details_image_overlay_text)
    TextView imageOverlayText;

    public SaleImageMediumView(Context context) {
        super(context);
        init(context);
    }

    public SaleImageMediumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SaleImageMediumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SaleImageMediumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sale_image_medium_view, this, true);
        ButterKnife.bind(this);
    }
    public void displaySaleRounded600(Instance sale) {

        // With no URL the image keeps whatever it showed before, but the overlay is still updated.
        if (sale.getImageUrl() != null) {
            DisplayImageUtil.displayRoundedImage600(sale.getImageUrl(), image);
        }

        // The size is in sp: 12 here and in the 600 variant, 9 in the 400 variant.
        imageOverlayText.setTextSize(12);

        handleOverlay(sale);
    }

    /**
     * Works like the rounded variant, but loads the plain 600 image.
     */
    public void displaySale600(Instance sale) {
        if (sale.getImageUrl() != null) {
            DisplayImageUtil.displayImage600(sale.getImageUrl(), image);
        }

        imageOverlayText.setTextSize(12);

        handleOverlay(sale);
    }

    public void displaySaleRounded400(Instance sale) {

        if (sale.getImageUrl() != null) {
            DisplayImageUtil.displayRoundedImage400(sale.getImageUrl(), image);
        }

        imageOverlayText.setTextSize(9);

        handleOverlay(sale);
    }

    private void handleOverlay(Instance sale) {
        if (sale.isVisible()) {
            hideOverlay();
        } else {
            displayOverlay(sale);
        }
    }

    private void hideOverlay() {
        imageOverlayText.setVisibility(GONE);
        // Removing the filter undoes any grayscale left by an earlier non-visible sale, which
        // matters when this view is reused.
        image.setColorFilter(null);
    }

    private void displayOverlay(Instance sale) {
        imageOverlayText.setVisibility(VISIBLE);
        // The checks run in a fixed order, so a sale that is both sold and expired shows the sold
        // label; if no flag is set, the overlay still shows, but with empty text.
        String overlayText = "";
        if (sale.isSold()) {
            overlayText = getContext().getString(R.string.sold);
        } else if (sale.isDeleted()) {
            overlayText = getContext().getString(R.string.deleted);
        } else if (sale.isRejected()) {
            overlayText = getContext().getString(R.string.rejected);
        } else if (sale.isInReview()) {
            overlayText = getContext().getString(R.string.in_review);
        } else if (sale.isExpired()) {
            overlayText = getContext().getString(R.string.expired);
        }
        imageOverlayText.setText(overlayText);
        displayFiftyShadesOfGray();
    }

    private void displayFiftyShadesOfGray() {
        if (image != null) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all color, which turns the filtered image gray.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            image.setColorFilter(filter);
        }
    }
}
