package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/**
 * Stand-in for GPUImage's GPUImageFilter (whose OpenGL renderer cannot run here). The base filter
 * leaves the image as it is; each subclass is a colour matrix that {@link GPUImageView} draws the
 * image through.
 */
public class GPUImageFilter {

    public GPUImageFilter() {
    }

    /** The filter's effect on each pixel (RGBA, 0..255 offsets); here the identity. */
    ColorMatrix getColorMatrix() {
        return new ColorMatrix();
    }
}
