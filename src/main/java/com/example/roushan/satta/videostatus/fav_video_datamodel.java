/*
 * Plain holder for one favourite video entry. All six values are Strings set by the constructor
 * and exposed through getters and setters, with no checks or conversion.
 */
package com.example.roushan.satta.videostatus;

public class fav_video_datamodel {

    /**
     * The entry's identifier, kept as text rather than a number.
     */
    String Id;
    String vid_name;
    String vid_thumb;
    String video_url;
    /**
     * The view count as text. Nothing here parses or increments it.
     */
    String views;
    /**
     * Raw date text. No format is enforced by this class.
     */
    String vid_date;

    /**
     * Every parameter is a String, so the order id, name, thumb, url, views, date must be kept; a
     * swapped argument still compiles.
     */
    public fav_video_datamodel(String id, String vid_name, String vid_thumb, String video_url, String views,String vid_date) {
        this.Id = id;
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
