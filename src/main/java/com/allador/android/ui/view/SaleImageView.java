/*
 * Shows a sale's picture at 600 size, rounded or not, or rounded at a size the caller gives, and
 * marks sales that are not visible. The two 600 methods run handleOverlay: for a non-visible sale
 * it shows a status label and grays the image, and for a visible sale it hides the label and
 * clears the filter. The sized variant never shows the label, only the gray filter. The filter and
 * label state stay on the view between calls.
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

public class SaleImageView extends RelativeLayout {

    @Bind(R.id.sale_details_image)
    ImageView image;
    @Bind(R.id.sale_details_image_overlay_text)
    TextView imageOverlayText;

    public SaleImageView(Context context) {
        super(context);
        init(context);
    }

    public SaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SaleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sale_image_view, this, true);
        ButterKnife.bind(this);
    }

    public void displaySaleRounded(Instance sale) {
        // With no URL the previous picture stays in place, while the overlay is still updated.
        if(sale.getImageUrl() != null) {
            DisplayImageUtil.displayRoundedImage600(sale.getImageUrl(), image);
        }

        handleOverlay(sale);
    }

    public void displaySale(Instance sale) {
        if(sale.getImageUrl() != null) {
            DisplayImageUtil.displayImage600(sale.getImageUrl(), image);
        }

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
        // Clearing the filter reverses any grayscale left from an earlier non-visible sale.
        image.setColorFilter(null);
    }

    private void displayOverlay(Instance sale) {
        imageOverlayText.setVisibility(VISIBLE);
        // The first matching flag wins, in this order: sold, deleted, rejected, in review,
        // expired; a sale that matches none gets the overlay with empty text.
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
        if(image != null) {
            ColorMatrix matrix = new ColorMatrix();
            // Zero saturation makes the filtered image grayscale.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            image.setColorFilter(filter);
        }
    }

    public void displaySaleRounded(Instance sale, int squareSize) {
        if(sale.getImageUrl() != null) {
            DisplayImageUtil.displayRoundedImage(sale.getImageUrl(), image, squareSize);
        }

        if (sale.isVisible()) {
            hideOverlay();
        } else {
            // hideOverlay runs first, which removes the label and clears any old filter; then the
            // gray filter is applied again, so the image ends up gray with no text.
            hideOverlay();
            displayFiftyShadesOfGray();
        }
    }
}
