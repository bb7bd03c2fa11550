package com.example.roushan.satta;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.example.roushan.satta.videostatus.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: runs the stand-in, launches MainActivity as the launcher does (-Dmsg=trick for the
 * trick list) and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robo.launch(System.getProperty("msg"));
        System.out.println("== " + activity.getTitle());
        Menu items = ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation)).getMenu();
        StringBuilder bar = new StringBuilder("bottom bar:");
        for (int i = 0; i < items.size(); i++) {
            bar.append(" [").append(items.getItem(i).getTitle()).append(']');
        }
        System.out.println(bar);
        RecyclerView list = activity.findViewById(R.id.lyricalrecyclerview);
        List<String> names = Robo.rows(list, R.id.txtlyrical), views = Robo.rows(list, R.id.txt_view),
                dates = Robo.rows(list, R.id.txt_date);
        for (int i = 0; i < names.size(); i++) {
            System.out.println(names.get(i) + " | " + views.get(i) + " views | " + dates.get(i));
        }
    }
}
