package com.allador.android.entities;

/**
 * The user part of Instagram's access token reply. The fields keep the reply's underscore names,
 * so Gson fills them without annotations.
 */
public class InstagramUser {

    private String id;
    private String username;
    private String full_name;
    private String profile_picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }
}
