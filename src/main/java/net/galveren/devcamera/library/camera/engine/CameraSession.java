/*
 * Empty class with no fields or methods.
 */
package net.galveren.devcamera.library.camera.engine;

public class CameraSession {
}
