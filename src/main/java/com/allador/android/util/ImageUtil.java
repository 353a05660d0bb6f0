package com.allador.android.util;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * Creates a unique image file name from the current time.
     * @return Name of the image file
     */
    public static String getUniqueFileName(boolean isThumb) {
        // The name is unique only down to the millisecond. Two calls in the same millisecond with
        // the same flag return the same name, for example "allador-small-1234.jpg".
        long timestamp = System.currentTimeMillis();
        String timeString = Long.toString(timestamp);
        return "allador-" + (isThumb ? "small-" : "") + timeString + ".jpg";
    }

}
