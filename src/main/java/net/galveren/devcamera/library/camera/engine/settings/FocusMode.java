/*
 * Focus settings; AUTO is the only value this enum defines.
 */
package net.galveren.devcamera.library.camera.engine.settings;

public enum FocusMode {
    AUTO
}
