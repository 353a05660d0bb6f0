package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken: the token a Facebook login grants, which the app
 * sends to its server to connect the account. The token of the current login is kept until
 * logout.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** The token of the current login, or null when logged out. */
    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
