package com.example.roushan.satta;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import com.example.roushan.satta.videostatus.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the stand-in, launches MainActivity as the launcher does (-Dmsg=trick for the
 * trick list) and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Robo.server();
        MainActivity activity = Robo.launch(System.getProperty("msg"));
        System.out.println("== " + activity.getTitle());
        Menu items = ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).getMenu();
        StringBuilder bar = new StringBuilder("bottom bar:");
        for (int i = 0; i < items.size(); i++) {
            bar.append(" [").append(items.getItem(i).getTitle()).append(']');
        }
        System.out.println(bar);
        RecyclerView list = activity.findViewById(R.id.lyricalrecyclerview);
        Robo.rows(list, R.id.txtlyrical);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(text(list, i, R.id.txtlyrical) + " | " + text(list, i, R.id.txt_view)
                    + " views | " + text(list, i, R.id.txt_date));
        }
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
