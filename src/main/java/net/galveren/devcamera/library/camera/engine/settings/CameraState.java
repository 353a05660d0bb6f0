/*
 * Lists the states a camera engine can be in, including ERROR.
 */
package net.galveren.devcamera.library.camera.engine.settings;

public enum CameraState {
    INIT ,
    PREVIEW ,
    PROCESSING ,
    IS_STOPPING ,
    STOPPED ,
    PAUSED ,
    ERROR;
}
