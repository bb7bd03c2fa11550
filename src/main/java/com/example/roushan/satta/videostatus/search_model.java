/*
 * Holds the six string fields of one search result, with getters and setters for each.
 * search_adapter reads them to fill a row, and copies them into the recent list and the player
 * intent. Views and date are kept as text: the adapter shows views as it is and parses vid_date
 * with the pattern "yyyy-MM-dd HH:mm:ss".
 */
package com.example.roushan.satta.videostatus;

public class search_model {
    /**
     * These fields have package access, which lets search_adapter read vid_name directly without
     * the getter.
     */
    String Id, vid_name, vid_thumb, video_url, views, vid_date;

    public search_model(String id, String vid_name, String vid_thumb, String video_url, String views, String vid_date) {
        // The constructor's lowercase id parameter fills the capitalised Id field.
        Id = id;
        this.vid_name = vid_name;
        this.vid_thumb = vid_thumb;
        this.video_url = video_url;
        this.views = views;
        this.vid_date = vid_date;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVid_name() {
        return vid_name;
    }

    public void setVid_name(String vid_name) {
        this.vid_name = vid_name;
    }

    public String getVid_thumb() {
        return vid_thumb;
    }

    public void setVid_thumb(String vid_thumb) {
        this.vid_thumb = vid_thumb;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getVid_date() {
        return vid_date;
    }

    public void setVid_date(String vid_date) {
        this.vid_date = vid_date;
    }
}
