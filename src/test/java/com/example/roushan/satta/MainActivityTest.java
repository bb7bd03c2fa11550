/*
 * Robolectric tests of the main screen, started through Robo.launch with a msg value: null for
 * videos, "trick" for tricks. Rows are read with the Robo.list and Robo.rows helpers, and the
 * expected titles are the ones Robo's server returns. The tests cover the page and bottom-bar
 * counts, the two Home modes, the search box filtering the page on screen, a stopped server, and
 * the screens started from the bottom bar and the options menu.
 */
package com.example.roushan.satta;

import static com.example.roushan.satta.Robo.list;
import static com.example.roushan.satta.Robo.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Toolbar;

import com.example.roushan.satta.videostatus.Activity.Activity_history;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Activity.search;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreePagesFourBottomItemsAndTheServersVideos() throws Exception {
        MainActivity activity = Robo.launch(null);
        // Three pages for the first three bottom items; the fourth item, History, opens an
        // activity instead of a page.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        BottomNavigationView bar = activity.findViewById(R.id.bottomnavigation);
        assertEquals(4, bar.getMenu().size());
        assertEquals("History", bar.getMenu().getItem(3).getTitle());
        assertEquals(Arrays.asList("Morning Love Song", "Best Dance Video", "Lovely Sad Status", "Festival Wishes"),
                rows(list(activity, R.id.lyricalrecyclerview), R.id.txtlyrical));
    }

    @Test
    public void trickMessageShowsTheTrickList() throws Exception {
        MainActivity activity = Robo.launch("trick");
        assertEquals(Arrays.asList("Phone Trick One", "Hidden Settings Trick"),
                rows(list(activity, R.id.lyricalrecyclerview), R.id.txtlyrical));
    }

    @Test
    public void searchBoxFiltersTheShownPage() throws Exception {
        MainActivity activity = Robo.launch(null);
        EditText box = activity.findViewById(R.id.edtsearch);
        // Both "Morning Love Song" and "Lovely Sad Status" match "LOVE", which shows that the Home
        // filter ignores case and matches inside words.
        box.setText("LOVE");
        assertEquals(Arrays.asList("Morning Love Song", "Lovely Sad Status"),
                rows(list(activity, R.id.lyricalrecyclerview), R.id.txtlyrical));
        // Clearing the box brings back all four rows.
        box.setText("");
        assertEquals(4, rows(list(activity, R.id.lyricalrecyclerview), R.id.txtlyrical).size());
    }

    @Test
    public void withTheServerDownHomeIsEmptyAndTheDialogGoes() throws Exception {
        // With the server stopped before launch, the GET fails and lyrical's error listener
        // dismisses the dialog, leaving the Home list empty.
        Robo.server().stop();
        try {
            MainActivity activity = Robo.launch(null);
            assertFalse(Robo.waiting());
            assertEquals(0, rows(list(activity, R.id.lyricalrecyclerview), R.id.txtlyrical).size());
        } finally {
            // In finally, so Robo.server is cleared even when an assertion fails.
            Robo.server = null;
        }
    }

    @Test
    public void menuAndBottomBarOpenTheOtherScreens() throws Exception {
        MainActivity activity = Robo.launch(null);
        ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).setSelectedItemId(R.id.nav_history);
        assertEquals(Activity_history.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(search.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.menu_matkachart);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        // Each started intent is built into its own activity to check its toolbar title.
        Toolbar toolbar = Robolectric.buildActivity(Matkachart.class, chart).setup().get().findViewById(R.id.toolbar);
        assertEquals("MATKA CHART", toolbar.getTitle());
        shadowOf(activity).clickMenuItem(R.id.menu_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        toolbar = Robolectric.buildActivity(Privacy.class, privacy).setup().get().findViewById(R.id.toolbar);
        assertEquals("PRIVACY", toolbar.getTitle());
    }
}
