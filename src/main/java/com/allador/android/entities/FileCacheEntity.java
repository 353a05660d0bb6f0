package com.allador.android.entities;

/**
 * One file listed in a DeltaCache: its path and the url it can be fetched from.
 */
public class FileCacheEntity {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
