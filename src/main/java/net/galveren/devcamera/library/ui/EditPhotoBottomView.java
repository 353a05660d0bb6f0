/*
 * Bottom panel with brightness and contrast SeekBars that passes their progress to an
 * EditPhotoListener. init inflates the layout, binds the two bars and registers this view as their
 * change listener. onProgressChanged then picks a callback by the bar's view id. It ignores
 * fromUser, so values set through setBrightnessProgress or setContrastProgress also reach the
 * listener when they change the bar's value.
 */
package net.galveren.devcamera.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import butterfork.Bind;
import butterfork.ButterFork;

import net.galveren.devcamera.library.R;

public class EditPhotoBottomView extends CustomRelativeLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Optional: while it is null, contrastChanged and brightnessChanged drop every bar change.
     */
    EditPhotoListener listener;

    @Bind("edit_photo_brightness")
    SeekBar brightness;

    @Bind("edit_photo_contrast")
    SeekBar contrast;

    public EditPhotoBottomView(Context context) {
        super(context);
    }

    public EditPhotoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPhotoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditPhotoBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(EditPhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public void init(Context context) {
        View view = bindView(R.layout.editphoto_bottomview);
        // Binding must come before the listener registration below, because brightness and
        // contrast stay null until bind fills them.
        ButterFork.bind(view, this);
        brightness.setOnSeekBarChangeListener(this);
        contrast.setOnSeekBarChangeListener(this);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ids are compared instead of SeekBar references, so the routing works from the bar ids
        // alone, and a bar with any other id is ignored.
        if (seekBar.getId() == R.id.edit_photo_brightness) {
            brightnessChanged(progress);
        } else if (seekBar.getId() == R.id.edit_photo_contrast) {
            contrastChanged(progress);
        }
    }

    private void contrastChanged(int progress) {
        if (listener != null) {
            listener.onContrastChanged(progress);
        }
    }

    private void brightnessChanged(int progress) {
        if (listener != null) {
            listener.onBrightnessChanged(progress);
        }
    }

    /**
     * Does nothing until init has bound the bar. After that, a changed value goes back through
     * onProgressChanged to the listener.
     */
    public void setBrightnessProgress(int brightnessProgress) {
        if (null != brightness) {
            brightness.setProgress(brightnessProgress);
        }
    }

    public void setContrastProgress(int contrastProgress) {
        if (null != contrast) {
            contrast.setProgress(contrastProgress);
        }
    }

    /**
     * Touch start and stop need no handling, because only value changes are reported.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface EditPhotoListener {
        public void onBrightnessChanged(int newValue);
        public void onContrastChanged(int newValue);
    }
}
