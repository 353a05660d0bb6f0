/*
 * Holds one social account row's type, icon drawable id, display name and a checked flag.
 * Everything except the flag is fixed at construction. The flag starts false and changes only
 * through setCheckedStatus.
 */
package com.allador.android.mvp.editprofile.socialaccounts;

import android.support.annotation.DrawableRes;

public class SocialAccountItem {

    private SocialAccountType type;
    private @DrawableRes int imageResourceId;
    private String name;
    /**
     * Defaults to false, so a new item reports unchecked until setCheckedStatus is called.
     */
    private boolean checked;

    public SocialAccountItem(SocialAccountType accountType, @DrawableRes int iconResourceId, String text) {
        imageResourceId = iconResourceId;
        name = text;
        type = accountType;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getName() {
        return name;
    }

    public void setCheckedStatus(boolean status) {
        checked = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public SocialAccountType getType() {
        return type;
    }

    public enum SocialAccountType {
        FACEBOOK, INSTAGRAM
    }
}
