/*
 * Declares the two constants START_FACEBOOK and START_INSTAGRAM, with no fields or behaviour.
 */
package com.allador.android.mvp.connect.enums;

public enum ConnectType {
    START_FACEBOOK,
    START_INSTAGRAM
}
