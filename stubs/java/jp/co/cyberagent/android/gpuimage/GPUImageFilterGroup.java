package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GPUImage's GPUImageFilterGroup: applies its filters one after another, in list
 * order. Changes made to a member filter later show at the next render.
 */
public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters != null ? filters : new ArrayList<GPUImageFilter>();
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    @Override
    ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        for (GPUImageFilter filter : filters) {
            // Each later filter works on the output of the ones before it.
            matrix.postConcat(filter.getColorMatrix());
        }
        return matrix;
    }
}
