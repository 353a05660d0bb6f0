/*
 * Picks a preview or picture size from the supported list: the widest 4:3 size within the allowed
 * width, or else the last listed size.
 */
package net.galveren.devcamera.library.camera.engine;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public class CameraUtil {
    public static final String TAG = "CameraUtil";

    public static Camera.Size determineBestPreviewSize(Camera.Parameters parameters, int availableWidthSpace) {
        Log.d(TAG, "Determin best preview size: ");
        return determineBestSize(parameters.getSupportedPreviewSizes(), availableWidthSpace);
    }

    public static Camera.Size determineBestPictureSize(Camera.Parameters parameters, int availableWidthSpace) {
        Log.d(TAG, "Determin best picture size");
        return determineBestSize(parameters.getSupportedPictureSizes(), availableWidthSpace);
    }

    public static Camera.Size determineBestSize(List<Camera.Size> sizes, int maxAllowedWidth) {
        Camera.Size bestSize = null;
        final int N = sizes.size();
        for (int i = 0; i < N; i++) {
            Camera.Size s = sizes.get(i);

            int w = s.width;
            int h = s.height;

            // Integer division makes this approximate. 640x480 gives 160 and 160 and passes, while
            // 1280x720 gives 320 and 240 and fails.
            boolean aspectRatio = (w / 4) == (h / 3);
            boolean isChosen = false;
            if (bestSize == null) {
                isChosen = true;
            } else if (w > bestSize.width && w <= maxAllowedWidth) {
                isChosen = true;
            } else if (w < bestSize.width && bestSize.width > maxAllowedWidth) {
                isChosen = true;
            }

            if (aspectRatio && isChosen) {
                bestSize = s;
            }
        }

        // Without any 4:3 entry the last listed size is used. The list must be non-empty, since
        // get(-1) would throw.
        if (bestSize == null) {
            bestSize = sizes.get(sizes.size() - 1);
        } else {
            Log.d(TAG, "Using: " + bestSize.width + " - " + bestSize.height);
        }
        return bestSize;
    }
}
