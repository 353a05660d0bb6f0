package net.galveren.devcamera.library.util;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Helpers around GPUImage filters.
 */
public class GPUImageFilterTools {

    /**
     * Sets the adjustable parameter of a filter, or of every filter in a group, from a 0..100
     * percentage: brightness runs from -1 to 1, contrast from 0 to 4. Other filters are left as
     * they are.
     */
    public static class FilterAdjuster {

        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            adjust(filter, percentage);
        }

        private static void adjust(GPUImageFilter filter, int percentage) {
            if (filter instanceof GPUImageFilterGroup) {
                for (GPUImageFilter child : ((GPUImageFilterGroup) filter).getFilters()) {
                    adjust(child, percentage);
                }
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 4.0f));
            }
        }

        /**
         * Linear: 0 gives start, 50 the midpoint and 100 gives end.
         */
        private static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
