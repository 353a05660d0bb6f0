package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for nocropper's CropperImageView: an ImageView that shows a bitmap through its image
 * matrix, lets the user pan (drag) and zoom (pinch) it, and crops out what the view shows.
 * Zoom 1 fits the whole bitmap inside the view; {@link #setMinZoom} sets the lowest zoom allowed
 * and the zoom the bitmap starts at when that is higher than 1.
 */
public class CropperImageView extends ImageView {

    private static final String TAG = "CropperImageView";

    private boolean debug;
    private boolean makeSquare = true;
    private float minZoom = 1.0f;

    private Bitmap bitmap;
    /** The image matrix; valid only while {@link #matrixSet} is true. */
    private final Matrix matrix = new Matrix();
    /** True once the bitmap has been placed for the view's size (there is zoom/pan information). */
    private boolean matrixSet;

    private final ScaleGestureDetector scaleDetector;
    private float lastTouchX;
    private float lastTouchY;

    public CropperImageView(Context context) {
        this(context, null);
    }

    public CropperImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Logs each placement and crop when true. */
    public void setDEBUG(boolean debug) {
        this.debug = debug;
    }

    /** When true, the cropped bitmap is the centred square of the shorter side of the shown area. */
    public void setMakeSquare(boolean makeSquare) {
        this.makeSquare = makeSquare;
    }

    /** Lowest zoom allowed, 1 being the whole bitmap fitted inside the view. */
    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
        placeBitmap();
    }

    /** Drops the bitmap; the view shows nothing and {@link #getCroppedBitmap()} returns null. */
    public void release() {
        bitmap = null;
        matrixSet = false;
        super.setImageBitmap(null);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        placeBitmap();
    }

    /**
     * Returns a new bitmap holding the part of the bitmap the view shows, or null without a
     * bitmap. Before the view has been laid out the whole bitmap counts as shown.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (matrixSet) {
            Matrix inverse = new Matrix();
            if (matrix.invert(inverse)) {
                RectF shown = new RectF(0, 0, getWidth(), getHeight());
                inverse.mapRect(shown);
                Rect shownInBitmap = new Rect();
                shown.round(shownInBitmap);
                if (!crop.intersect(shownInBitmap)) {
                    return null;
                }
            }
        }
        if (makeSquare) {
            int side = Math.min(crop.width(), crop.height());
            int left = crop.left + (crop.width() - side) / 2;
            int top = crop.top + (crop.height() - side) / 2;
            crop.set(left, top, left + side, top + side);
        }
        if (debug) {
            Log.d(TAG, "Cropping " + crop + " out of " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !matrixSet) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // Restart the drag from wherever the remaining fingers are.
            lastTouchX = focusX(event, action);
            lastTouchY = focusY(event, action);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = focusX(event, action);
            float y = focusY(event, action);
            matrix.postTranslate(x - lastTouchX, y - lastTouchY);
            lastTouchX = x;
            lastTouchY = y;
            keepInView();
        }
        return true;
    }

    /** Puts the bitmap at its starting zoom, centred in the view. */
    private void placeBitmap() {
        matrixSet = false;
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float scale = fit * Math.max(1.0f, minZoom);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        matrixSet = true;
        setImageMatrix(matrix);
        if (debug) {
            Log.d(TAG, "Placed " + bitmap.getWidth() + "x" + bitmap.getHeight() + " at scale " + scale
                    + " in " + getWidth() + "x" + getHeight());
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float zoom = currentScale() / fit;
        float newZoom = Math.max(zoom * factor, minZoom);
        float applied = newZoom / zoom;
        matrix.postScale(applied, applied, focusX, focusY);
        keepInView();
    }

    /**
     * Centres the bitmap on an axis where it is smaller than the view; elsewhere keeps it covering
     * the view, so panning never opens a gap on one side.
     */
    private void keepInView() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        float dx;
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2f - bounds.left;
        } else {
            dx = Math.min(0, -bounds.left) + Math.max(0, getWidth() - bounds.right);
        }
        float dy;
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2f - bounds.top;
        } else {
            dy = Math.min(0, -bounds.top) + Math.max(0, getHeight() - bounds.bottom);
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Mean position of the fingers still down (a lifting finger no longer counts). */
    private static float focusX(MotionEvent event, int action) {
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getX(i);
                count++;
            }
        }
        return count == 0 ? event.getX() : sum / count;
    }

    private static float focusY(MotionEvent event, int action) {
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getY(i);
                count++;
            }
        }
        return count == 0 ? event.getY() : sum / count;
    }
}
