/*
 * Checks that the favourites and recent tables keep duplicate Ids as separate rows, that a delete
 * by Id removes all of them at once, and that the getters return null afterwards.
 */
package com.example.roushan.satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.roushan.satta.videostatus.DatabaseHelper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void duplicateIdsAreKeptAndDeletedTogether() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insert_fav_song("1", "a", "", "", "1", "");
        db.insert_fav_song("1", "a", "", "", "2", "");
        db.insert_fav_song("2", "b", "", "", "3", "");
        // Two rows have Id "1" and one has Id "2", so one delete of "1" leaves a count of 1.
        assertEquals(3, db.getFav_song_Count());
        db.deleteFav_song("1");
        assertEquals(1, db.getFav_song_Count());
        assertNull(db.getFav_song("1"));
        assertEquals("b", db.getFav_song("2").getVid_name());

        db.insert_recent_song("5", "c", "", "", "1", "");
        db.insert_recent_song("5", "c", "", "", "1", "");
        // The same values inserted twice still give two recent rows.
        assertEquals(2, db.getAll_Recent_song().size());
        db.deleteRecent_song("5");
        assertEquals(0, db.getRecent_song_Count());
        assertNull(db.getRecent_song("5"));
    }
}
