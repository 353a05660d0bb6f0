package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's Rotation: a clockwise quarter-turn rotation of the image.
 */
public enum Rotation {
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    /**
     * @throws IllegalStateException for anything but 0, 90, 180 or 270
     */
    public static Rotation fromInt(int rotation) {
        switch (rotation) {
            case 0:
                return NORMAL;
            case 90:
                return ROTATION_90;
            case 180:
                return ROTATION_180;
            case 270:
                return ROTATION_270;
            default:
                throw new IllegalStateException(rotation + " is an unknown rotation. Needs to be 0, 90, 180 or 270.");
        }
    }
}
