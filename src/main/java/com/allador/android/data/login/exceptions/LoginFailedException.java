/*
 * Checked IOException type that signals a failed login attempt.
 */
package com.allador.android.data.login.exceptions;

import java.io.IOException;

public class LoginFailedException extends IOException {
}
