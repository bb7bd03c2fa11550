/*
 * Tests a Home row's play button and what the player does next. The play helper checks that one
 * press raises the server's view count for the Id by one, stores a recent row, and starts an
 * activity whose intent is returned. Later tests feed that intent to a player to check its text,
 * the favourite toggle as seen on the Favourite page, and the download written to storage. For the
 * download, the test then lists, opens, shares, filters and deletes the file on the Download page.
 */
package com.example.roushan.satta;

import static com.example.roushan.satta.Robo.list;
import static com.example.roushan.satta.Robo.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.android.volley.NetworkDispatcher;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Activity.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

/** A Home row's play button, and what the player then does. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** Presses play on a row of the Home page and checks what every list does before the player. */
    static Intent play(MainActivity activity, int row, String id) throws Exception {
        // The count is read before the press so the test can check an exact rise of one.
        int before = Robo.server().views(id);
        RecyclerView home = list(activity, R.id.lyricalrecyclerview);
        rows(home, R.id.txtlyrical);
        home.getChildAt(row).findViewById(R.id.play_pause_view).performClick();
        // The view count is raised by a request on another thread, so the test waits until the
        // server reports the new value.
        Robo.waitFor(() -> Robo.server.views(id) == before + 1);
        assertEquals(before + 1, Robo.server.views(id));
        assertNotNull(MainActivity.db.getRecent_song(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The Volley network threads running now. */
    static long volleyThreads() {
        // Each Volley request queue starts its own NetworkDispatcher threads, so this count shows
        // whether a press created another queue.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void playingAHomeRowRecordsItOnceCountsAViewAndOpensThePlayer() throws Exception {
        MainActivity activity = Robo.launch(null);
        Intent intent = play(activity, 1, "2");
        assertEquals(player.class.getName(), intent.getComponent().getClassName());
        assertEquals("Best Dance Video", intent.getStringExtra("vid_name"));
        assertEquals("https://videostatus.example/files/2.mp4", intent.getStringExtra("video_url"));
        long threads = volleyThreads();
        play(activity, 1, "2");
        // A second play of the same row leaves the Volley thread count unchanged and adds no
        // second recent row.
        assertEquals(threads, volleyThreads());
        assertEquals(1, MainActivity.db.getRecent_song_Count());

        player screen = Robolectric.buildActivity(player.class, intent).setup().get();
        assertEquals("Best Dance Video", ((TextView) screen.findViewById(R.id.txtname)).getText().toString());
        // The player shows the views and date extras exactly as the list passed them.
        assertEquals(intent.getCharSequenceExtra("views"), ((TextView) screen.findViewById(R.id.txtviews)).getText().toString());
        assertEquals(intent.getCharSequenceExtra("vid_date").toString(), ((TextView) screen.findViewById(R.id.txtdate)).getText().toString());
    }

    @Test
    public void playingATrickRowCountsThroughTheTrickCounter() throws Exception {
        MainActivity activity = Robo.launch("trick");
        Intent intent = play(activity, 0, "11");
        assertEquals("Phone Trick One", intent.getStringExtra("vid_name"));
        long threads = volleyThreads();
        play(activity, 0, "11");
        assertEquals(threads, volleyThreads());
        assertEquals(1, MainActivity.db.getRecent_song_Count());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheVideoOnTheFavouritePage() throws Exception {
        MainActivity activity = Robo.launch(null);
        player screen = Robolectric.buildActivity(player.class, play(activity, 0, "1")).setup().get();
        Button fav = screen.findViewById(R.id.btnfav);
        // No favourite row exists for Id 1 yet, so the button offers to add it.
        assertEquals("Add to favourite", fav.getText().toString());
        fav.performClick();
        assertEquals("Remove favourite", fav.getText().toString());
        // The stored date is the raw value from the recent row, not the relative text, because
        // player prefers the recent row when it exists.
        assertEquals("2026-12-16 08:00:00", MainActivity.db.getFav_song("1").getVid_date());

        // After a pause and resume, the Favourite page shows the new row with a date that is not
        // empty.
        Robo.controller.pause().resume();
        RecyclerView favourites = list(activity, R.id.favrecycleview);
        assertEquals(Collections.singletonList("Morning Love Song"), rows(favourites, R.id.txtfav));
        assertFalse(rows(favourites, R.id.txt_date).get(0).isEmpty());

        // The second click deletes the row; after another pause and resume, the page is empty.
        fav.performClick();
        assertEquals("Add to favourite", fav.getText().toString());
        Robo.controller.pause().resume();
        assertEquals(0, rows(favourites, R.id.txtfav).size());
    }

    @Test
    public void downloadButtonWritesTheFileThatTheDownloadPageLists() throws Exception {
        MainActivity activity = Robo.launch(null);
        player screen = Robolectric.buildActivity(player.class, play(activity, 3, "4")).setup().get();
        screen.findViewById(R.id.btndownload).performClick();
        // The copy runs on a background thread, so the test waits for the toast that is posted
        // once it ends.
        Robo.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Mystausappvideo/Festival Wishes.mp4");
        // The file is named after vid_name and must match the server's file for Id 4 byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/4.mp4")), Files.readAllBytes(file.toPath()));

        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.nav_download);
        RecyclerView downloads = list(activity, R.id.downloadrecyclerview);
        assertEquals(Arrays.asList("Festival Wishes"), rows(downloads, R.id.txtdownload));

        downloads.getChildAt(0).findViewById(R.id.play_pause_view).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // Play on a Download row opens the file's absolute path with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file.getAbsolutePath(), view.getData().toString());

        downloads.getChildAt(0).findViewById(R.id.imgbtnwhatsapp).performClick();
        // The first share button targets one app's package directly; the second goes through a
        // chooser.
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        downloads.getChildAt(0).findViewById(R.id.imgbtnfacebook).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        EditText box = activity.findViewById(R.id.edtsearch);
        box.setText("festival");
        assertEquals(Arrays.asList("Festival Wishes"), rows(downloads, R.id.txtdownload));
        // Deleting through the dialog's OK button removes the file from storage, and the list is
        // empty once the filter is cleared.
        downloads.getChildAt(0).findViewById(R.id.imgbtndelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnok).performClick();
        assertFalse(file.exists());
        box.setText("");
        assertEquals(0, rows(downloads, R.id.txtdownload).size());
    }
}
