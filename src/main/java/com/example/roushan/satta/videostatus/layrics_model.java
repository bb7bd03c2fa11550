/*
 * Plain holder for one video entry, made of six Strings given to the constructor, each with a
 * getter and setter. Data.modellist is declared as a static list of these objects. Nothing is
 * validated or converted.
 */
package com.example.roushan.satta.videostatus;

/**
 * Plain holder for one video entry with the same fields as fav_video_datamodel; temp.modellist
 * holds a list of these.
 */
public class layrics_model {

    /**
     * The entry's identifier, kept as text.
     */
    String Id;
    String vid_name;
    String vid_thumb;
    String video_url;
    /**
     * The view count as text, with no numeric handling here.
     */
    String views;
    /**
     * Filled from the constructor's date parameter. No date format is enforced.
     */
    String vid_date;

    /**
     * All parameters are Strings, so the order id, name, thumb, url, views, date must be kept. The
     * last argument is stored as vid_date.
     */
    public layrics_model(String id, String vid_name, String vid_thumb, String video_url, String views,String date) {
        this.Id = id;
        this.vid_name = vid_name;
        this.vid_thumb = vid_thumb;
        this.video_url = video_url;
        this.views = views;
        this.vid_date = date;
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
