/*
 * Shows the recently watched videos stored in the database as a vertical list, with a floating
 * button that scrolls back to the top. onCreate sets up the views and a blocking progress dialog,
 * then loads the history and attaches an adapter, which dismisses the dialog; the load must run
 * after setup because it uses both the dialog and the list view. Each history entry takes its view
 * count from the matching item in the shared temp.modellist, so counts follow the most recently
 * loaded video list rather than the values saved with the entry.
 */
package com.example.roushan.satta.videostatus.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.DatabaseHelper.DatabaseHelper;
import com.example.roushan.satta.videostatus.DatabaseHelper.Song_Recent_Model;
import com.example.roushan.satta.videostatus.recent_adapter;
import com.example.roushan.satta.videostatus.temp_value.temp;

import java.util.List;

public class Activity_history extends AppCompatActivity {
    public static DatabaseHelper db;
    RecyclerView history_recycleview;
    recent_adapter recent_adapter;
    FloatingActionButton flthome;
    private ProgressDialog pDialog;
    int scrollpos = 0;

    String view_count;
    String urlpage1 ="https://videostatus.example/api/VideoApi/VideoViews/index.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        allocation();
        listener();
        clicklistener();
    }

    private void clicklistener() {
        flthome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                history_recycleview.scrollToPosition(0);

            }
        });
    }

    private void listener() {
        // The history is read from MainActivity.db; when it is null or empty no adapter is set and
        // the list stays blank, but the dialog is still dismissed below.
        List<Song_Recent_Model> list = MainActivity.db.getAll_Recent_song();
        if (list != null ) {
            if (list.size() > 0) {
                // Take the current view counts from the loaded video list
                for (int i = 0; i < list.size(); i++) {
                    // Ids are compared ignoring case and the scan does not stop at a match, so if
                    // two loaded videos share an id the later one's views win; entries with no
                    // match keep their stored count.
                    for (int j = 0; j < temp.modellist.size(); j++) {
                        if (list.get(i).getId().equalsIgnoreCase(temp.modellist.get(j).getId())){
                            list.get(i).setViews(temp.modellist.get(j).getViews());
                        }
                    }
                }
                recent_adapter = new recent_adapter(this, list);
                history_recycleview.setAdapter(recent_adapter);
            }
        }
        pDialog.dismiss();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void allocation() {
        db = new DatabaseHelper(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        flthome = findViewById(R.id.flthome);
        history_recycleview = findViewById(R.id.history_recycleview);
        history_recycleview.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        history_recycleview.setLayoutManager(mLayoutManager);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded only once an adapter exists, so coming back to this screen
        // refreshes the counts; a history that was empty at creation is not reread here.
        if (recent_adapter != null)
        {
            listener();
        }

    }

}
