/*
 * Plays one video and lets the user favourite it or download it. allocation reads the six extras
 * into fields, shows name, views and date, and starts the VideoView on video_url. The favourite
 * button treats "getFav_song(Id) returns null" as "not a favourite", toggles the row in
 * MainActivity.db on that basis, and then relabels itself through showfav. The download button
 * starts a background thread that copies the URL to a file and then posts a toast back on the UI
 * thread.
 */
package com.example.roushan.satta.videostatus.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.DatabaseHelper.Song_Recent_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Plays one video. Every list opens it with the extras Id, vid_name, vid_thumb, video_url, views
 * and vid_date; views and vid_date may be the text the row showed.
 */
public class player extends AppCompatActivity {
    VideoView videoView;
    TextView txtname, txtviews, txtdate;
    Button btnfav, btndownload;
    String Id, vid_name, vid_thumb, video_url;
    /**
     * Read as CharSequence because a list may pass the text its row showed rather than the raw
     * stored value.
     */
    CharSequence views, vid_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        allocation();
        clicklistener();
    }

    private void allocation() {
        videoView = findViewById(R.id.videoView);
        txtname = findViewById(R.id.txtname);
        txtviews = findViewById(R.id.txtviews);
        txtdate = findViewById(R.id.txtdate);
        btnfav = findViewById(R.id.btnfav);
        btndownload = findViewById(R.id.btndownload);

        Id = getIntent().getStringExtra("Id");
        vid_name = getIntent().getStringExtra("vid_name");
        vid_thumb = getIntent().getStringExtra("vid_thumb");
        video_url = getIntent().getStringExtra("video_url");
        views = getIntent().getCharSequenceExtra("views");
        vid_date = getIntent().getCharSequenceExtra("vid_date");

        txtname.setText(vid_name);
        txtviews.setText(views);
        txtdate.setText(vid_date);
        showfav();

        videoView.setVideoURI(Uri.parse(video_url));
        videoView.start();
    }

    private void showfav() {
        // Called once at start and again after each toggle, so the label always matches what the
        // favourites table holds for Id at that moment.
        btnfav.setText(MainActivity.db.getFav_song(Id) == null ? "Add to favourite" : "Remove favourite");
    }

    private void clicklistener() {
        btnfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.db.getFav_song(Id) == null) {
                    // The Favourite page parses vid_date, so the raw values of the recent row are
                    // stored; the extras may carry the relative text instead.
                    Song_Recent_Model recent = MainActivity.db.getRecent_song(Id);
                    if (recent != null) {
                        MainActivity.db.insert_fav_song(Id, vid_name, vid_thumb, video_url, recent.getViews(), recent.getVid_date());
                    } else {
                        // With no recent row for this Id, the extras' text is stored exactly as it
                        // was received.
                        MainActivity.db.insert_fav_song(Id, vid_name, vid_thumb, video_url, views.toString(), vid_date.toString());
                    }
                } else {
                    // Deleting by Id removes every favourite row with that Id, including
                    // duplicates, so one press always empties the entry.
                    MainActivity.db.deleteFav_song(Id);
                }
                showfav();
            }
        });

        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new thread is started for each press, because opening a URL stream on the main
                // thread is refused by the platform.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        download();
                    }
                }).start();
            }
        });
    }

    /**
     * Runs off the main thread: writes video_url to Download/Mystausappvideo/vid_name.mp4, which
     * the Download page lists, then says how it went in a toast.
     */
    private void download() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Mystausappvideo");
        folder.mkdirs();
        // The file name is vid_name plus ".mp4". A second download of the same name overwrites the
        // first, because FileOutputStream truncates an existing file.
        File file = new File(folder, vid_name + ".mp4");
        String result;
        // try-with-resources closes both streams before the catch block runs, so the delete in the
        // catch acts on a closed file.
        try (InputStream in = new URL(video_url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            result = "Downloaded to " + file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed, so the Download page does not list a broken video.
            file.delete();
            result = "Download failed";
        }
        final String message = result;
        // Toasts must be shown from the UI thread, so the message is copied into a final variable
        // and posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(player.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
