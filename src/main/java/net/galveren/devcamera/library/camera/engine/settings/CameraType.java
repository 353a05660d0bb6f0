/*
 * Selects which camera to use, either FACING or BACK.
 */
package net.galveren.devcamera.library.camera.engine.settings;

public enum CameraType {
    FACING,
    BACK
}
