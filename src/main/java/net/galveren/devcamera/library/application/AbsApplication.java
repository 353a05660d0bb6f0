package net.galveren.devcamera.library.application;

import android.app.Application;

/**
 * Application base class of the camera library.
 */
public abstract class AbsApplication extends Application {
}
