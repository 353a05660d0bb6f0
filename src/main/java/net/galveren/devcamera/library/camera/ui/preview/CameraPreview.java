package net.galveren.devcamera.library.camera.ui.preview;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface the camera preview is drawn on. ClassicCamera registers itself on getHolder(), hands
 * the open camera over through setCamera and starts the preview on the holder. The view keeps the
 * 4:3 shape of the preview sizes CameraUtil picks (taller than wide in portrait) and reports its
 * size to the registered listener after each layout change.
 */
public class CameraPreview extends SurfaceView {

    private static final float ASPECT_RATIO = 4f / 3f;

    private Camera camera;
    private PreviewLayoutChangedListener layoutChangedListener;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null once the camera is stopped or paused.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            requestLayout();
        }
    }

    public void registerLayoutChangedListener(PreviewLayoutChangedListener listener) {
        this.layoutChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = (int) (width * ASPECT_RATIO);
        } else {
            width = (int) (height * ASPECT_RATIO);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && layoutChangedListener != null) {
            layoutChangedListener.onPreviewLayoutChanged(right - left, bottom - top);
        }
    }
}
