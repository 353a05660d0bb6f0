/*
 * Holds the sizes as plain ints that start at 0 and change only through the setters, while
 * isPortrait is a public field written directly. The two cover widths have setters but no getters,
 * so only their heights can be read back.
 */
package net.galveren.devcamera.library.camera.ui.preview;

/**
 * Measured size of the camera preview view and of the covers above and below the visible square,
 * in pixels.
 */
public class PreviewDescriptor {

    /**
     * False until a caller sets it.
     */
    public boolean isPortrait;

    private int previewWidth;
    private int previewHeight;
    /**
     * Has a setter but no getter, like bottomCoverWidth.
     */
    private int topCoverWidth;
    private int topCoverHeight;
    private int bottomCoverWidth;
    private int bottomCoverHeight;

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setTopCoverWidth(int topCoverWidth) {
        this.topCoverWidth = topCoverWidth;
    }

    /**
     * Returns 0 when setTopCoverHeight was never called.
     */
    public int getTopCoverHeight() {
        return topCoverHeight;
    }

    public void setTopCoverHeight(int topCoverHeight) {
        this.topCoverHeight = topCoverHeight;
    }

    public void setBottomCoverWidth(int bottomCoverWidth) {
        this.bottomCoverWidth = bottomCoverWidth;
    }

    public int getBottomCoverHeight() {
        return bottomCoverHeight;
    }

    public void setBottomCoverHeight(int bottomCoverHeight) {
        this.bottomCoverHeight = bottomCoverHeight;
    }
}
