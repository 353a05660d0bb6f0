/*
 * Data holder for one settings row: a grouping type, a fixed id, a title and an optional drawable
 * icon, with the icon's visibility set by which constructor is used.
 */
package com.allador.android.mvp.settings.adapter;

import android.support.annotation.DrawableRes;

public class SettingsItem {
    /**
     * Row categories used for grouping. SettingsAdapter starts a new header wherever adjacent
     * items differ in type, so items of one type must be contiguous to share a header.
     */
    public static final int TYPE_PERMISSION = 1;
    public static final int TYPE_SUPPORT = 2;
    public static final int TYPE_MORE_INFO = 3;
    public static final int TYPE_VERSION = 4;

    public static final int ID_SUPPORT_APP_REVIEW = 1;
    public static final int ID_SUPPORT_QUESTIONS = 2;
    public static final int ID_SUPPORT_REPORT_PROBLEM = 3;
    public static final int ID_INFO_GUIDELINES = 4;
    public static final int ID_INFO_TERMS = 5;
    public static final int ID_VERSION_NUMBER = 6;

    private int type;
    private final int id;
    private String title;
    @DrawableRes
    private int icon;
    /**
     * Both constructors overwrite this default. The three-argument one sets it to true and leaves
     * icon at 0, and the icon constructor sets it to false. setIcon does not clear it, so an item
     * built without an icon stays hidden.
     */
    private boolean hideIcon = false;

    public SettingsItem(int type, int id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.hideIcon = true;
    }

    public SettingsItem(int type, int id, String title, @DrawableRes int icon) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.hideIcon = false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public boolean isHideIcon() {
        return hideIcon;
    }
}
