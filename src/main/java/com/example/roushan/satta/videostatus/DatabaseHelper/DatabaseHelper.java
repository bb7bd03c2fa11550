/*
 * Stores two lists of video entries, favourites and recent, in a local SQLite database with one
 * table each, whose schema comes from the model classes. Both tables have the same six text
 * columns. Each table has its own insert, lookup by id, load all, count and delete methods.
 * Lookups turn cursor rows into model objects, and most write methods close the database right
 * after their one statement. The id column has no key or unique constraint, so the same id can be
 * stored more than once.
 */
package com.example.roushan.satta.videostatus.DatabaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold the older
     * file, which throws away both tables.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Both tables live in this one database file.
     */
    private static final String DATABASE_NAME = "video_db";

    /**
     * The file is not opened here; SQLiteOpenHelper creates or opens it on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs only when the database file does not exist yet, and creates both tables from the
     * CREATE_TABLE strings in the model classes.
     */
    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL(Song_Fav_Model.CREATE_TABLE);
        db.execSQL(Song_Recent_Model.CREATE_TABLE);
    }

    /**
     * Any version change drops both tables and recreates them empty, so all stored favourites and
     * recent entries are lost rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        db.execSQL("DROP TABLE IF EXISTS "+Song_Fav_Model.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+Song_Recent_Model.TABLE_NAME);
        onCreate(db);
    }

    /**
     * Adds one favourite row from six strings and returns the new row id, or -1 when
     * SQLiteDatabase.insert fails. Two calls with the same id leave two rows, because the table
     * has no unique key.
     */
    public long insert_fav_song(String id, String vid_name, String vid_thumb, String video_url, String views,String vid_date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Song_Fav_Model.COLUMN_ID,id);
        values.put(Song_Fav_Model.COLUMN_vid_name,vid_name);
        values.put(Song_Fav_Model.COLUMN_vid_thumb,vid_thumb);
        values.put(Song_Fav_Model.COLUMN_video_url,video_url);
        values.put(Song_Fav_Model.COLUMN_views,views);
        values.put(Song_Fav_Model.COLUMN_vid_date,vid_date);
        long insert = db.insert(Song_Fav_Model.TABLE_NAME,null,values);
        // The next getWritableDatabase call reopens the connection closed here.
        db.close();
        return insert;
    }

    /**
     * Same as insert_fav_song but writes to the recent table; repeated calls with one id add one
     * row each.
     */
    public long insert_recent_song(String id, String vid_name, String vid_thumb, String video_url, String views,String vid_date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Song_Recent_Model.COLUMN_ID,id);
        values.put(Song_Recent_Model.COLUMN_vid_name,vid_name);
        values.put(Song_Recent_Model.COLUMN_vid_thumb,vid_thumb);
        values.put(Song_Recent_Model.COLUMN_video_url,video_url);
        values.put(Song_Recent_Model.COLUMN_views,views);
        values.put(Song_Recent_Model.COLUMN_vid_date,vid_date);
        long insert = db.insert(Song_Recent_Model.TABLE_NAME,null,values);
        db.close();
        return insert;
    }

    /**
     * Finds favourites by exact id match and returns a model filled from the first matching row,
     * or null when no row has that id. With duplicate ids, only the first row the query yields is
     * returned.
     */
    public Song_Fav_Model getFav_song(String id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(Song_Fav_Model.TABLE_NAME, new String[]
                        {Song_Fav_Model.COLUMN_ID,Song_Fav_Model.COLUMN_vid_name,
                                Song_Fav_Model.COLUMN_vid_thumb,Song_Fav_Model.COLUMN_video_url,
                                Song_Fav_Model.COLUMN_views,Song_Fav_Model.COLUMN_vid_date}
                ,Song_Fav_Model.COLUMN_ID+"=?",new String[]{id},null,null,
                null,null);

        Song_Fav_Model model = null;
        // getCount is checked before moveToFirst, so an empty result leaves model null instead of
        // reading from an invalid cursor position.
        if(cursor!= null && cursor.getCount()>0) {
            cursor.moveToFirst();
            model = new Song_Fav_Model(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_vid_name)),
                    cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_vid_thumb)), cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_video_url)), cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_views)),
                    cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_vid_date)));
        }
            cursor.close();
        return model;
    }

    /**
     * Recent-table counterpart of getFav_song: returns the first row whose id equals the argument,
     * or null.
     */
    public Song_Recent_Model getRecent_song(String id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(Song_Recent_Model.TABLE_NAME, new String[]
                        {Song_Recent_Model.COLUMN_ID,Song_Recent_Model.COLUMN_vid_name,
                                Song_Recent_Model.COLUMN_vid_thumb,Song_Recent_Model.COLUMN_video_url,
                                Song_Recent_Model.COLUMN_views,Song_Recent_Model.COLUMN_vid_date}
                ,Song_Recent_Model.COLUMN_ID+"=?",new String[]{String.valueOf(id)},null,null,
                null,null);

        Song_Recent_Model model = null;
        if(cursor!= null && cursor.getCount()>0) {
            cursor.moveToFirst();
            model = new Song_Recent_Model(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_vid_name)), cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_vid_thumb)), cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_video_url)),
                    cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_views)), cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_vid_date)));
        }
        if (cursor != null) {
            cursor.close();
        }
        return model;
    }

    /**
     * Reads every favourite row into a new list, reading columns by name; the list is empty, not
     * null, when the table has no rows.
     */
    public List<Song_Fav_Model> getAll_Fav_song(){
        List<Song_Fav_Model> fav_models = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM "+Song_Fav_Model.TABLE_NAME,null);
        // moveToFirst returns false on an empty table, which skips the loop; otherwise the body
        // runs once per row until moveToNext runs out.
        if (cursor.moveToFirst()) {
            do {
                Song_Fav_Model model = new Song_Fav_Model();
                model.setId(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_ID)));
                model.setVid_name(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_vid_name)));
                model.setVid_thumb(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_vid_thumb)));
                model.setVideo_url(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_video_url)));
                model.setViews(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_views)));
                model.setVid_date(cursor.getString(cursor.getColumnIndex(Song_Fav_Model.COLUMN_vid_date)));

                fav_models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return fav_models;
    }

    /**
     * Loads the whole recent table the same way as getAll_Fav_song, one model per row.
     */
    public List<Song_Recent_Model> getAll_Recent_song(){
        List<Song_Recent_Model> recent_models = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM "+Song_Recent_Model.TABLE_NAME,null);
        if (cursor.moveToFirst()) {
            do {
                Song_Recent_Model model = new Song_Recent_Model();
                model.setId(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_ID)));
                model.setVid_name(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_vid_name)));
                model.setVid_thumb(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_vid_thumb)));
                model.setVideo_url(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_video_url)));
                model.setViews(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_views)));
                model.setVid_date(cursor.getString(cursor.getColumnIndex(Song_Recent_Model.COLUMN_vid_date)));
                recent_models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return recent_models;
    }

    /**
     * Counts favourites by fetching all rows and taking the cursor's row count; for example, three
     * stored rows, two of them sharing an id, give 3.
     */
    public int getFav_song_Count() {
        String countQuery = "SELECT  * FROM "+Song_Fav_Model.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery,null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Same row count as getFav_song_Count, for the recent table.
     */
    public int getRecent_song_Count() {
        String countQuery = "SELECT  * FROM "+Song_Recent_Model.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery,null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }



    /**
     * Deletes every favourite row whose id equals song_id, so all duplicates go together; an id
     * with no row changes nothing.
     */
    public void deleteFav_song(String song_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Song_Fav_Model.TABLE_NAME, Song_Fav_Model.COLUMN_ID + " = ?",
                new String[]{song_id});
        db.close();
    }

    /**
     * Removes all recent rows carrying song_id, using the same bound-argument match as
     * deleteFav_song.
     */
    public void deleteRecent_song(String song_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Song_Recent_Model.TABLE_NAME, Song_Recent_Model.COLUMN_ID + " = ?",
                new String[]{song_id});
        db.close();
    }
}
