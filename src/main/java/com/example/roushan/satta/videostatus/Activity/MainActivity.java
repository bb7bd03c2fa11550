/*
 * Sets up the main screen: a three-page ViewPager built by pager from the launch intent's "msg"
 * extra, a search box, a bottom bar and an options menu. onCreate makes the shared database helper
 * first, then finds the views, then attaches the listeners. The search box and the pages never
 * hold each other: a page puts itself in one of the static callback fields, and afterTextChanged
 * sends the text to whichever field matches the page now shown. The first three bottom items
 * switch pages, while History and the menu items each start another activity.
 */
package com.example.roushan.satta.videostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.example.roushan.satta.Matkachart;
import com.example.roushan.satta.Privacy;
import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.BottomNavigationViewHelper;
import com.example.roushan.satta.videostatus.DatabaseHelper.DatabaseHelper;
import com.example.roushan.satta.videostatus.Interface.OnFilterData;
import com.example.roushan.satta.videostatus.Interface.OnFilter_Download_Data;
import com.example.roushan.satta.videostatus.Interface.OnFilter_Favo_Data;
import com.example.roushan.satta.videostatus.pager;

/**
 * The launcher: a search box over the Home, Favourite and Download pages, and a bottom bar that
 * also opens the history. Each page registers its filter callback here when its view is made.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static and shared: player reads and writes favourites and recent rows through it, so a
     * player can only work once a MainActivity has run onCreate. Each onCreate replaces it with a
     * new helper.
     */
    public static DatabaseHelper db;
    /**
     * Set from outside this class and static, so each field holds the last object that registered,
     * even across activity instances; each is null until then, which afterTextChanged checks
     * before calling.
     */
    public static OnFilterData onFilterData;
    public static OnFilter_Favo_Data onFilter_favo_data;
    public static OnFilter_Download_Data onFilter_download_data;

    ViewPager viewpager;
    BottomNavigationView bottomnavigation;
    EditText edtsearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages read db as soon as their views exist, so it is made before the pager.
        db = new DatabaseHelper(this);
        setContentView(R.layout.activity_main);
        allocation();
        listener();
    }

    private void allocation() {
        edtsearch = findViewById(R.id.edtsearch);
        viewpager = findViewById(R.id.viewpager);
        // getStringExtra returns null when the intent has no "msg" extra; the value goes to the
        // adapter as it is.
        viewpager.setAdapter(new pager(getSupportFragmentManager(), 0, getIntent().getStringExtra("msg")));
        bottomnavigation = findViewById(R.id.bottomnavigation);
        BottomNavigationViewHelper.disableShiftMode(bottomnavigation);
    }

    private void listener() {
        // Returning true marks a page item as selected in the bar. History returns false, so the
        // bar's selection stays on the page already shown while the other screen opens.
        bottomnavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        // Item positions 0, 1 and 2 must follow the pager's page order, Home,
                        // Favourite, Download, or the bar and the pages fall out of step.
                        viewpager.setCurrentItem(0);
                        return true;
                    case R.id.nav_favourite:
                        viewpager.setCurrentItem(1);
                        return true;
                    case R.id.nav_download:
                        viewpager.setCurrentItem(2);
                        return true;
                    case R.id.nav_history:
                        startActivity(new Intent(MainActivity.this, Activity_history.class));
                        return false;
                }
                return false;
            }
        });

        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the shown page filters; a page whose view is not made yet has no callback.
                String text = s.toString();
                // The filter follows the page on screen at the time of typing. For example, on
                // Favourite, typing "gone" calls onFilter_favo_data.OnFilter("gone"), and the
                // other pages keep whatever filter they had.
                int page = viewpager.getCurrentItem();
                if (page == 0 && onFilterData != null) {
                    onFilterData.OnFilter(text);
                } else if (page == 1 && onFilter_favo_data != null) {
                    onFilter_favo_data.OnFilter(text);
                } else if (page == 2 && onFilter_download_data != null) {
                    onFilter_download_data.OnFilter(text);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                startActivity(new Intent(this, search.class));
                return true;
            case R.id.menu_matkachart:
                startActivity(new Intent(this, Matkachart.class));
                return true;
            case R.id.menu_privacy:
                startActivity(new Intent(this, Privacy.class));
                return true;
        }
        // Items not handled here go to the superclass, which gives the platform's default
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
