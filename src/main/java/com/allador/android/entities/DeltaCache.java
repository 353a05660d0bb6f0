/*
 * Mutable holder for one delta result: an array of file cache entries, a cursor string and six
 * integer hint fields, all exposed through plain getters and setters. Nothing here reads or
 * interprets the values. The hints default to 0, and the array and cursor default to null until
 * set.
 */
package com.allador.android.entities;

public class DeltaCache {
    /**
     * The array is stored and returned by reference, so a caller that changes the array returned
     * by getFiles changes this object's contents too.
     */
    private FileCacheEntity[] files;
    /**
     * The cursor is kept as an opaque string that this class never parses.
     */
    private String cursor;
    /**
     * Each hint is a plain int that stays at Java's default of 0 when its setter never runs; its
     * meaning is decided by callers.
     */
    private int profileChangedHint;
    private int newMessageHint;
    private int newInstanceHint;
    private int profileMergingHint;
    private int historicalChangeHint;
    private int savedSearchesChangedHint;

    public FileCacheEntity[] getFiles() {
        return files;
    }

    public void setFiles(FileCacheEntity[] files) {
        this.files = files;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public int getProfileChangedHint() {
        return profileChangedHint;
    }

    public void setProfileChangedHint(int profileChangedHint) {
        this.profileChangedHint = profileChangedHint;
    }

    public int getNewMessageHint() {
        return newMessageHint;
    }

    public void setNewMessageHint(int newMessageHint) {
        this.newMessageHint = newMessageHint;
    }

    public int getNewInstanceHint() {
        return newInstanceHint;
    }

    public void setNewInstanceHint(int newInstanceHint) {
        this.newInstanceHint = newInstanceHint;
    }

    public int getProfileMergingHint() {
        return profileMergingHint;
    }

    public void setProfileMergingHint(int profileMergingHint) {
        this.profileMergingHint = profileMergingHint;
    }

    public int getHistoricalChangeHint() {
        return historicalChangeHint;
    }

    public void setHistoricalChangeHint(int historicalChangeHint) {
        this.historicalChangeHint = historicalChangeHint;
    }

    public int getSavedSearchesChangedHint() {
        return savedSearchesChangedHint;
    }

    public void setSavedSearchesChangedHint(int savedSearchesChangedHint) {
        this.savedSearchesChangedHint = savedSearchesChangedHint;
    }
}
