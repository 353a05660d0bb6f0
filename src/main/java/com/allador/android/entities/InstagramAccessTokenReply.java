/*
 * Plain mutable pair of an access token string and an InstagramUser. Both are null until their
 * setters are called, and neither is validated.
 */
package com.allador.android.entities;

public class InstagramAccessTokenReply {
    private String access_token;
    private InstagramUser user;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public InstagramUser getUser() {
        return user;
    }

    public void setUser(InstagramUser user) {
        this.user = user;
    }
}
