/*
 * Loads images with Glide into views or targets at fixed widths. Every URL-based path passes its
 * source through getImageUrl, which turns a remote link into a sized request and a local path into
 * a file Uri. The rounded variants add a corner transformation. displayImageBlurred loads a
 * 600-pixel bitmap, then blurs and greys it with RenderScript in the load callback. A
 * shared-preference flag records RenderScript failures so that later blur calls skip the work.
 */
package com.allador.android.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.support.v8.renderscript.ScriptIntrinsicColorMatrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DisplayImageUtil {

    private static final String TAG = "DisplayImageUtil";

    public static String getImageUrl(String imageUrl, int width) {
        if (imageUrl.startsWith("http")) {
            return imageUrl + getUrlImageSize(width);
        } else {
            return "file://" + imageUrl;
        }
    }

    public static String getUrlImageSize(int width) {
        return "=s" + width + "-c";
    }

    public static void displayImage100(String imageUrl, ImageView imageView) {
        int width = 100;
        displayImage(imageUrl, imageView, width);
    }

    public static void displayImage300(String imageUrl, ImageView imageView) {
        int width = 300;
        displayImage(imageUrl, imageView, width);
    }

    public static void displayImage600(String imageUrl, ImageView imageView) {
        int width = 600;
        displayImage(imageUrl, imageView, width);
    }

    public static void displayImage1000(String url, ImageView imageView) {
        int width = 1000;
        displayImage(url, imageView, width);
    }

    /**
     * Null urls are skipped here, but not in the rounded and target loaders. RESULT disk caching
     * stores the resized output rather than the source.
     */
    private static void displayImage(String imageUrl, ImageView imageView, int width) {
        if (imageUrl != null) {
            Glide.with(AlladorApplication.getContext()).load(getImageUrl(imageUrl, width))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(imageView);
        }
    }

    /**
     * Feed thumbnails reuse the 100-pixel size.
     */
    public static void displayFeedThumbImage(String threadImage, ImageView imageView) {
        displayImage100(threadImage, imageView);
    }

    public static void displayRoundedImage400(String originalImageUrl, ImageView itemImage) {
        int width = 400;
        displayRoundedImage(originalImageUrl, itemImage, width);
    }

    public static void displayRoundedImage600(String imageUrl, ImageView imageView) {
        int width = 600;
        displayRoundedImage(imageUrl, imageView, width);
    }

    /**
     * Corner radius 10 with margin 0, applied to the bitmap after loading.
     */
    public static void displayRoundedImage(String imageUrl, ImageView imageView, int width) {
        Glide.with(AlladorApplication.getContext()).load(getImageUrl(imageUrl, width))
                .bitmapTransform(new RoundedCornersTransformation(AlladorApplication.getContext(), 10, 0))
                .into(imageView);
    }

    public static void displayRoundedImage(@DrawableRes int drawable, ImageView imageView) {
        Glide.with(AlladorApplication.getContext()).load(drawable)
                .bitmapTransform(new RoundedCornersTransformation(AlladorApplication.getContext(), 10, 0))
                .into(imageView);
    }

    /**
     * Public entry for callers that supply their own Glide target.
     */
    public static void displayImageTarget300(String imageUrl, Target target) {
        int width = 300;
        displayImageTarget(imageUrl, target, width);
    }

    private static void displayImageTarget600(String imageUrl, SimpleTarget target) {
        int width = 600;
        displayImageTarget(imageUrl, target, width);
    }

    /**
     * asBitmap makes Glide deliver a Bitmap, which the blur callback needs as RenderScript input.
     */
    private static void displayImageTarget(String imageUrl, Target target, int width) {
        Glide.with(AlladorApplication.getContext()).load(getImageUrl(imageUrl, width)).asBitmap()
                .into(target);
    }

    /**
     * Loads at width 600 into a bitmap target and, on delivery, replaces the view's image with a
     * blurred greyscale copy. The view stays unchanged below the SDK check, or once the ignore
     * flag is set, in which case the loaded bitmap is dropped.
     */
    public static void displayImageBlurred(String imageUrl, final ImageView imageView) {
        // Blurring is only done above API level 16
        if (Build.VERSION.SDK_INT > 16) {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    if (SharedPreferencesHandler.getIgnoreRS(AlladorApplication.getContext())) {
                        Log.d(TAG, "Ignoring RS");
                    } else {
                        try {
                            RenderScript rs = RenderScript.create(AlladorApplication.getContext());
                            try {
                                // Blur comes first, then greyscale on the blurred copy; each step
                                // returns a new bitmap and leaves its input untouched.
                                Bitmap blurred = blurImage(rs, bitmap, 8);
                                Bitmap imageBlackWhite = getBlackWhite(rs, blurred);
                                imageView.setImageBitmap(imageBlackWhite);
                            } finally {
                                // Destroyed in finally so the context is freed even when a step
                                // throws.
                                rs.destroy();
                            }
                        } catch (Exception e) {
                            // Ignore RenderScript if there are causing crashes
                            SharedPreferencesHandler.setIgnoreRS(AlladorApplication.getContext(), true);
                            Log.w(TAG, "Catched:" + e);
                        }
                    }
                }
            };
            // A failure while starting the load sets the same flag, so blurring also stops for
            // later calls.
            try {
                displayImageTarget600(imageUrl, target);
            } catch (Exception e) {
                SharedPreferencesHandler.setIgnoreRS(AlladorApplication.getContext(), true);
                Log.w(TAG, "Crashed displaying blur");
            }
        } else {
            Log.d(TAG, "Ignore blur");
        }

    }

    private static Bitmap getBlackWhite(RenderScript rs, Bitmap inBitmap) {

        // A mutable copy supplies the output pixels; U8_4 expects four 8-bit channels per pixel.
        Bitmap outBitmap = inBitmap.copy(inBitmap.getConfig(), true);
        final Allocation input = Allocation.createFromBitmap(rs, inBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // Load up an instance of the specific script that we want to use.
        final ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(rs, Element.U8_4(rs));
        script.setGreyscale();
        script.forEach(input, output);
        output.copyTo(outBitmap);
        return outBitmap;
    }

    /**
     * The output keeps the input's size and config, and the radius passed in, 8 from the caller,
     * sets the blur spread. Any RenderScript error propagates to the caller's catch.
     */
    public static Bitmap blurImage(RenderScript renderScript, Bitmap bitmap, float radius) throws Exception {
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        final Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(renderScript, outBitmap);
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outBitmap);
        return outBitmap;
    }
}
