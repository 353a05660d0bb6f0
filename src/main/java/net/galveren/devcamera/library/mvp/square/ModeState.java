/*
 * Screens the square camera activity can show; INVALID marks a cleared pre-edit screen.
 */
package net.galveren.devcamera.library.mvp.square;

public enum ModeState {
    PREVIEW,
    EDIT,
    GALLERY,
    INVALID
}
