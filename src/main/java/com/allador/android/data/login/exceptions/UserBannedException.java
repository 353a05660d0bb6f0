/*
 * Checked IOException type that signals a user who is banned.
 */
package com.allador.android.data.login.exceptions;

import java.io.IOException;

public class UserBannedException extends IOException {
}
