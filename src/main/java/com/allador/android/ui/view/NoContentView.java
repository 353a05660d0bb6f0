/*
 * A RelativeLayout that shows an empty-state message: every constructor inflates its layout into
 * itself and binds the message TextView, so callers can then set the text or a top image and show
 * or hide the view.
 */
package com.allador.android.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;

public class NoContentView extends RelativeLayout {

    private static final String TAG = NoContentView.class.getSimpleName();

    @Bind(R.id.no_content_message) TextView errorMessage;

    public NoContentView(Context context) {
        super(context);
        init();
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_no_content, this, true);
        // Binding must come after inflation, because the message view only exists once the layout
        // is attached to this view.
        ButterKnife.bind(this);
    }

    public void setErrorMessage(String message) {
        this.errorMessage.setText(message);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.setVisibility(INVISIBLE);
    }

    public void setImage(Drawable drawable) {
        // The drawable goes above the text at its intrinsic size; passing null clears it.
        errorMessage.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
