/*
 * Tests the History, Favourite and Download pages and the search screen. Rows are put straight
 * into the database before launch. The expected views show that when a stored Id is also in the
 * loaded Home list, the row shows the loaded count; otherwise it shows the stored one. Rows are
 * removed through each row's options menu followed by confirmation.
 */
package com.example.roushan.satta;

import static com.example.roushan.satta.Robo.list;
import static com.example.roushan.satta.Robo.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.example.roushan.satta.videostatus.Activity.Activity_history;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Activity.player;
import com.example.roushan.satta.videostatus.Activity.search;
import com.example.roushan.satta.videostatus.DatabaseHelper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** History, Favourite and Download pages, and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** Picks Remove in a row's menu and confirms with Ok. */
    static void remove(RecyclerView list, int row) {
        // The popup only exists once the row's options view is clicked, so that click comes before
        // getLatestPopupMenu.
        list.getChildAt(row).findViewById(R.id.textViewOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the Remove item, rather than clicking a view
        // inside the popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.remove));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void historyListsRecentRowsWithLoadedViewsAndRemovesOneAfterOk() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // 49 hours ago: this is not under 2 days (48 hours), so getTimeAgo gives 49 / 24 = 2,
        // which reads "2 days ago".
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 49 * 3600_000L));
        db.insert_recent_song("99", "Old Clip", "", "", "7", twoDaysAgo);
        // Id 3 is also in the loaded Home list, so its row shows the loaded "300", not the stored
        // "1".
        db.insert_recent_song("3", "Lovely Sad Status", "", "", "1", "2026-11-02 12:15:00");
        MainActivity activity = Robo.launch(null);
        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.nav_history);
        Activity_history history = Robolectric.buildActivity(Activity_history.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = list(history, R.id.history_recycleview);
        assertEquals(Arrays.asList("Old Clip", "Lovely Sad Status"), rows(list, R.id.txtfav));
        assertEquals(Arrays.asList("7", "300"), rows(list, R.id.txt_view));
        assertEquals("2 days ago", rows(list, R.id.txt_date).get(0));

        // Row 1 is Id 3, so its play button starts the player with that Id.
        list.getChildAt(1).findViewById(R.id.play_pause_view).performClick();
        assertEquals("3", shadowOf(history).getNextStartedActivity().getStringExtra("Id"));
        // Removing row 0 deletes Id 99 from the table as well as from the list.
        remove(list, 0);
        assertEquals(Collections.singletonList("Lovely Sad Status"), rows(list, R.id.txtfav));
        assertNull(db.getRecent_song("99"));
        // The toolbar's home item finishes the history screen.
        shadowOf(history).clickMenuItem(android.R.id.home);
        assertTrue(history.isFinishing());
    }

    @Test
    public void favouritePageListsStoredFavouritesWithLoadedViewsAndRemovesOneAfterOk() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insert_fav_song("2", "Best Dance Video", "", "", "1", "2026-12-10 19:30:00");
        db.insert_fav_song("98", "Gone Video", "", "", "9", "2026-12-16 07:00:00");
        MainActivity activity = Robo.launch(null);
        Robo.controller.pause().resume();
        RecyclerView list = list(activity, R.id.favrecycleview);
        assertEquals(Arrays.asList("Best Dance Video", "Gone Video"), rows(list, R.id.txtfav));
        // "Best Dance Video" is in the loaded list and shows the loaded 45; Id 98 is not, so it
        // shows its stored 9.
        assertEquals(Arrays.asList("45", "9"), rows(list, R.id.txt_view));

        list.getChildAt(0).findViewById(R.id.play_pause_view).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("Id"));
        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.nav_favourite);
        EditText box = activity.findViewById(R.id.edtsearch);
        // Lowercase "gone" still matches "Gone Video".
        box.setText("gone");
        assertEquals(Collections.singletonList("Gone Video"), rows(list, R.id.txtfav));
        // Removing the only filtered row and then clearing the filter shows the other favourite,
        // with one row left in the table.
        remove(list, 0);
        assertEquals(0, rows(list, R.id.txtfav).size());
        box.setText("");
        assertEquals(Collections.singletonList("Best Dance Video"), rows(list, R.id.txtfav));
        assertEquals(1, db.getAll_Fav_song().size());
    }

    @Test
    public void downloadPageToastsWhenNothingWasDownloaded() throws Exception {
        MainActivity activity = Robo.launch(null);
        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.nav_download);
        // With no downloaded files, opening the Download page shows this toast.
        assertEquals("No video Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchScreenFiltersAndPlaysRecordingTheVideoOnce() throws Exception {
        MainActivity activity = Robo.launch(null);
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        search screen = Robolectric.buildActivity(search.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.edtsearch)).setText("dance");
        RecyclerView list = list(screen, R.id.searchrecyclerview);
        assertEquals(Collections.singletonList("Best Dance Video"), rows(list, R.id.txtlyrical));

        // Play is pressed twice, yet the recent table ends with a single row.
        list.getChildAt(0).findViewById(R.id.play_pause_view).performClick();
        list.getChildAt(0).findViewById(R.id.play_pause_view).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(player.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("Id"));
        assertEquals(1, MainActivity.db.getRecent_song_Count());
    }
}
