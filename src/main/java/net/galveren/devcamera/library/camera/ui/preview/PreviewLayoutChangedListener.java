package net.galveren.devcamera.library.camera.ui.preview;

/**
 * Implemented by code that must react when the preview's width and height change.
 */
public interface PreviewLayoutChangedListener {
    /** Called when the preview layout is changed */
    void onPreviewLayoutChanged(int width, int height);
}
