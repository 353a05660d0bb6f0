/*
 * Unchecked exception that getCameraId throws for a camera type it cannot map.
 */
package net.galveren.devcamera.library.camera.engine.exceptions;

public class IllegalCameraStateException extends RuntimeException {

    public IllegalCameraStateException(String detailMessage) {
        super(detailMessage);
    }

}
