package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for GPUImage's GPUImageView (whose OpenGL renderer cannot run here): shows an image
 * turned by its {@link Rotation} and drawn through its filter's colour matrix on a Canvas. It
 * renders when the image, filter or rotation is set and on {@link #requestRender()}, which is
 * what shows changes made to the filters' settings.
 */
public class GPUImageView extends FrameLayout {

    private final ImageView imageView;
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();
    private Rotation rotation = Rotation.NORMAL;
    private Bitmap rendered;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
        requestRender();
    }

    /** Renders the image again with the filter's current settings and shows the result. */
    public void requestRender() {
        if (image == null) {
            return;
        }
        Bitmap source = image;
        if (rotation != Rotation.NORMAL) {
            Matrix turn = new Matrix();
            turn.postRotate(rotation.degrees);
            source = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), turn, true);
        }
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        rendered = output;
        imageView.setImageBitmap(output);
    }

    /**
     * Renders the image with the filter's current settings and returns the filtered, rotated
     * result at the image's own size, or null without an image.
     *
     * @throws InterruptedException never here: rendering is done on the calling thread
     */
    public Bitmap capture() throws InterruptedException {
        requestRender();
        return rendered;
    }
}
