/*
 * Declares the two constants INTRO and PROFILE, with no fields or behaviour.
 */
package com.allador.android.mvp.connect.enums;

public enum ConnectSource {
    INTRO,PROFILE;
}
