/*
 * Checks that TimeAgo turns dates at set distances before now into the expected phrase, one case
 * per range.
 */
package com.example.roushan.satta;

import static org.junit.Assert.assertEquals;

import com.example.roushan.satta.videostatus.Activity.TimeAgo;

import org.junit.Test;

import java.util.Date;

public class TimeAgoTest {

    /**
     * Dates the value millis before the current clock, so a negative millis gives a future date.
     */
    private static String ago(long millis) {
        return new TimeAgo(null).getTimeAgo(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void eachRangeHasItsText() {
        long minute = 60_000, hour = 60 * minute, day = 24 * hour;
        // A date an hour ahead still reads as just now.
        assertEquals("just now", ago(-hour));
        assertEquals("just now", ago(59_000));
        assertEquals("a minute ago", ago(minute + 1000));
        assertEquals("5 minutes ago", ago(5 * minute + 1000));
        assertEquals("an hour ago", ago(hour + minute));
        assertEquals("23 hours ago", ago(23 * hour + minute));
        assertEquals("yesterday", ago(day + hour));
        assertEquals("3 days ago", ago(3 * day + hour));
    }
}
