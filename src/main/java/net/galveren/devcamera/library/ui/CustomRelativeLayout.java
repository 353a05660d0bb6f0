package net.galveren.devcamera.library.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content comes from a layout resource. Every constructor calls init, where
 * a subclass inflates its layout with bindView and binds its views.
 */
public abstract class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs inside the constructor, before the subclass's field initializers.
     */
    protected abstract void init(Context context);

    /**
     * Inflates the layout into this view and returns this view, the parent of the inflated
     * children, as the source to bind them from.
     */
    protected View bindView(@LayoutRes int layout) {
        LayoutInflater.from(getContext()).inflate(layout, this, true);
        return this;
    }
}
