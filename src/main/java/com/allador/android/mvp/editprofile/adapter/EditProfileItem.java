/*
 * Holds one row of the edit-profile list: a Type fixed at construction, plus text and
 * socialAccount slots that stay null until set. The presenter fills text for BIO and USERNAME rows
 * and the account for SOCIAL_ACCOUNT rows, and the adapter and delegates choose rows and headers
 * by Type.
 */
package com.allador.android.mvp.editprofile.adapter;

import com.allador.android.mvp.editprofile.socialaccounts.SocialAccountItem;

public class EditProfileItem {
    public enum Type {
        SOCIAL_ACCOUNT,
        BIO,
        USERNAME,
        LOGOUT
    }

    private SocialAccountItem socialAccount;
    private EditProfileItem.Type type;
    private String text;

    public EditProfileItem(EditProfileItem.Type type) {
        this.type = type;
    }

    public EditProfileItem.Type getType() {
        return type;
    }

    public SocialAccountItem getSocialAccount() {
        return socialAccount;
    }

    public void setSocialAccount(SocialAccountItem socialAccount) {
        this.socialAccount = socialAccount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
