/*
 * Application subclass that adds nothing to AbsApplication.
 */
package net.galveren.devcamera.library;

import net.galveren.devcamera.library.application.AbsApplication;

public class CameraApplication extends AbsApplication {
}
