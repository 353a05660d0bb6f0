package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's ShareLinkContent: a link to share.
 */
public final class ShareLinkContent extends ShareContent {

    private ShareLinkContent(Builder builder) {
        super(builder.contentUrl);
    }

    /** Builds the link content. */
    public static final class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
