/*
 * Holds one recently played video entry as six strings. It also defines the Song_Recent table
 * name, its columns and its CREATE TABLE statement for DatabaseHelper. Its layout is identical to
 * the favourites model, so the helper handles both tables the same way.
 */
package com.example.roushan.satta.videostatus.DatabaseHelper;

public class Song_Recent_Model {

    public static final String TABLE_NAME = "Song_Recent";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_vid_name = "vid_name";
    public static final String COLUMN_vid_thumb = "vid_thumb";
    public static final String COLUMN_video_url = "video_url";
    public static final String COLUMN_views = "views";
    public static final String COLUMN_vid_date = "vid_date";

    /**
     * Every field is text, views and vid_date included, so counts and dates come back as strings.
     */
    String Id, vid_name, vid_thumb, video_url, views, vid_date;

    /**
     * Builds a Song_Recent table with six TEXT columns and no primary key or constraints, so rows
     * with equal or null ids are accepted.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " TEXT," + COLUMN_vid_name + " TEXT,"
            + COLUMN_vid_thumb + " TEXT," + COLUMN_video_url + " TEXT,"
            + COLUMN_views + " TEXT," + COLUMN_vid_date + " TEXT"
            + ")";

    public Song_Recent_Model(String pid, String vname, String vthumb, String vurl, String vviews, String vvdate) {
        this.Id = pid;
        this.vid_name = vname;
        this.vid_thumb = vthumb;
        this.video_url = vurl;
        this.views = vviews;
        this.vid_date = vvdate;
    }

    /**
     * Used by getAll_Recent_song, which fills the fields through the setters; until then every
     * field is null.
     */
    public Song_Recent_Model(){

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
