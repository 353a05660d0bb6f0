package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's ShareContent: the base of the kinds of content a share dialog
 * can post, each with the URL the post links to.
 */
public abstract class ShareContent {

    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    /** The URL the shared post links to. */
    public Uri getContentUrl() {
        return contentUrl;
    }
}
