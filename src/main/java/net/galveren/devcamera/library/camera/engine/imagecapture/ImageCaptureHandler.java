/*
 * Receives JPEG bytes from Camera.takePicture and turns them into a Bitmap for an
 * ImageCaptureListener. onPictureTaken goes through handlePictureTakenTest, which rotates by the
 * stored rotation and crops the top by an offset derived from the preview's top cover. It then
 * scales down and delivers the result through onBitmapReady. The handler reads
 * ImageCaptureParameters when the callback fires, so rotation and both descriptors must be set
 * before the picture is taken. The other two handlers are alternative pipelines with different
 * offset math and output sizes.
 */
package net.galveren.devcamera.library.camera.engine.imagecapture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import net.galveren.devcamera.library.camera.engine.CameraDescriptor;
import net.galveren.devcamera.library.camera.ui.preview.PreviewDescriptor;
import net.galveren.devcamera.library.util.BitmapUtil;

public class ImageCaptureHandler implements Camera.PictureCallback {

    private static final String TAG = "ImageCaptureHandler";

    private ImageCaptureListener listener;
    private ImageCaptureParameters parameters;
    Context context;

    public ImageCaptureHandler(ImageCaptureListener listener, ImageCaptureParameters parameters, Context context) {
        super();
        this.listener = listener;
        this.parameters = parameters;
        this.context = context;
    }


    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        handlePictureTakenTest(data, camera);
    }

    private void handlePictureTakenTest(byte[] data, Camera camera) {
        int rotation = parameters.getRotation();
        Bitmap bitmap = BitmapUtil.rotatePicture(rotation, data);

        PreviewDescriptor pDesc = parameters.getPreviewDescriptor();
        CameraDescriptor cDesc = parameters.getCameraDescriptor();

        // Turns the top cover into a fraction of 1440 and applies it to the picture height. A
        // cover of 144 gives 0.1, and with a picture height of 3000 that is 300 pixels; the cast
        // to int truncates.
        double percCover = (double) pDesc.getTopCoverHeight()/1440d;
        double topPixCover = ((double)(cDesc.getPictureSize().height) *percCover);
        int topCover = (int)topPixCover;

        Log.d(TAG, "TopOffset: "+topCover);
        Log.d(TAG, "Preview: "+pDesc.getPreviewWidth()+", "+pDesc.getPreviewHeight());
        Log.d(TAG, "CameraPreview: "+cDesc.getPreviewSize().height+", "+cDesc.getPreviewSize().width);
        Log.d(TAG, "CameraDimension: "+cDesc.getPictureSize().height+", "+cDesc.getPictureSize().width);

        // cropPicture gets the pixel offset computed above, and scaleDown then gets 2048 and true.
        bitmap = BitmapUtil.cropPicture(bitmap, topCover);
        bitmap = BitmapUtil.scaleDown(bitmap, 2048.0F, true);
        listener.onBitmapReady(bitmap);
    }

    private void handlePictureTaken(byte[] data, Camera camera) {
        int rotation = parameters.getRotation();
        Bitmap bitmap = BitmapUtil.rotatePicture(rotation, data);

        PreviewDescriptor pDesc = parameters.getPreviewDescriptor();
        CameraDescriptor cDesc = parameters.getCameraDescriptor();
        // The top offset scales by picture height over preview view height; the bottom offset uses
        // the camera preview size height instead, and only the top offset reaches the crop.
        int topOffset=convertPreviewToCameraOffset(pDesc.getPreviewHeight(), cDesc.getPictureSize().height,pDesc.getTopCoverHeight());
        int bottomOffset = convertPreviewToCameraOffset(cDesc.getPreviewSize().height,cDesc.getPictureSize().height,pDesc.getBottomCoverHeight());

        Log.d(TAG, "TopOffset: "+topOffset+", BottomOffset: "+bottomOffset);

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Treats the preview width as dp and converts it with the system display metrics; the
        // value is only logged.
        final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pDesc.getPreviewWidth(), displayMetrics);

        Log.d(TAG, "Preview: "+pDesc.getPreviewWidth()+", "+pDesc.getPreviewHeight());
        Log.d(TAG, "CameraPreview: "+cDesc.getPreviewSize().height+", "+cDesc.getPreviewSize().width);
        Log.d(TAG, "CameraDimension: "+cDesc.getPictureSize().height+", "+cDesc.getPictureSize().width);
        Log.d(TAG, "Width in pixels: "+px);

        bitmap = BitmapUtil.cropPicture(bitmap, topOffset);
        bitmap = BitmapUtil.scaleDown(bitmap, 1024.0F, true);

        listener.onBitmapReady(bitmap);
    }

    private void handlePictureTakenWithStretch(byte[] data, Camera camera) {
        int rotation = parameters.getRotation();
        Bitmap bitmap = BitmapUtil.rotatePicture(rotation, data);

        PreviewDescriptor pDesc = parameters.getPreviewDescriptor();
        CameraDescriptor cDesc = parameters.getCameraDescriptor();
        int topOffset=convertPreviewToCameraOffset(cDesc.getPreviewSize().height,cDesc.getPictureSize().height,pDesc.getTopCoverHeight());

        double stretch = 0.9009009009009009;
        Log.d(TAG, "Stretch: "+stretch);
        // The crop height is this factor times the bitmap width: a width of 3000 gives 2702 rows
        // starting at topOffset. The result is then forced to 1024 by 1024 whatever its aspect.
        double cropHeight = (stretch * bitmap.getWidth());
        int finalCropHeight = (int) cropHeight;

        Log.d(TAG, "0, "+topOffset+", "+bitmap.getWidth()+", "+cropHeight);
        // Bitmap.createBitmap throws IllegalArgumentException when topOffset plus finalCropHeight
        // exceeds the bitmap height.
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, topOffset, bitmap.getWidth(), finalCropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, 1024, 1024,true);

        listener.onBitmapReady(scaled);
    }

    /**
     * Scales rawOffset by target/size and truncates, so size 1000, target 3000 and raw 100 give
     * 300. With a size of 0 and a raw offset of 0, Infinity times 0 is NaN, which casts to 0.
     */
    private int convertPreviewToCameraOffset(int size, int target, int rawOffset) {
        double converter = (double)target/size;
        double camValue = converter * rawOffset;
        return (int)camValue;
    }
}
