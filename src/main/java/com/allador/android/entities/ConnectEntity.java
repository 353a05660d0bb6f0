/*
 * Serializable holder for three social-network access tokens, each set and read through a plain
 * getter and setter with no checks, and each null until its setter runs.
 */
package com.allador.android.entities;

import java.io.Serializable;

public class ConnectEntity implements Serializable {
    /**
     * No field is validated or cleared here, so a caller must handle null for any service whose
     * setter was never called.
     */
    private String twitterAccessToken;

    private String instagramAccessToken;

    private String facebookAccessToken;

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public void setInstagramAccessToken(String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }

    public String getTwitterAccessToken() {
        return twitterAccessToken;
    }

    public void setTwitterAccessToken(String twitterAccessToken) {
        this.twitterAccessToken = twitterAccessToken;
    }
}
