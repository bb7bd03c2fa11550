package com.example.roushan.satta.videostatus;

/**
 * One downloaded video: its file name and the absolute path the row plays, shares and deletes.
 */
public class download_model {
    String title, url;

    public download_model(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
