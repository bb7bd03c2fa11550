/*
 * Supplies a swipeable pager with three fragments: position 0 is a lyrical fragment built with the
 * msg string, position 1 is favorite and position 2 is download. FragmentStatePagerAdapter creates
 * a new fragment whenever getItem is called, so the msg given to this pager is handed to each new
 * lyrical fragment.
 */
package com.example.roushan.satta.videostatus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.roushan.satta.videostatus.Frag.download;
import com.example.roushan.satta.videostatus.Frag.favorite;
import com.example.roushan.satta.videostatus.Frag.lyrical;

public class pager extends FragmentStatePagerAdapter {
    String msg;
    public pager(FragmentManager fm, int behavior,String msg) {
        super(fm);
        this.msg =msg;

    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new lyrical(msg);
        } else if (position == 1) {
            return new favorite();
        } else if (position == 2) {
            return new download();
        }
        // Reached only for positions outside 0 to 2, which the count of 3 keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
