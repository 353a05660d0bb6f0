package com.allador.android.data.login;

/**
 * Posted by AlladorLoginManager after the stored profile name and image changed, so views that
 * show them (the drawer header) read them again.
 */
public class UpdateProfileUIEvent {
}
