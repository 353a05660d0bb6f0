/*
 * Flash settings; CameraActionView.setFlashMode gives each value its own button icon.
 */
package net.galveren.devcamera.library.camera.engine.settings;

public enum FlashMode {
    ON,
    AUTO,
    OFF
}
