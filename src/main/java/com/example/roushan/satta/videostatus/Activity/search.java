/*
 * Lets the user search by name among the videos the Home page had loaded. When the screen is
 * created, it copies each layrics_model in temp.modellist into a search_model and hands the list
 * to search_adapter. After that, each edit of the box passes the whole current text to
 * search_adapter.filter. The screen only sees what had loaded when it opened; videos that arrive
 * later are not added.
 */
package com.example.roushan.satta.videostatus.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.layrics_model;
import com.example.roushan.satta.videostatus.search_adapter;
import com.example.roushan.satta.videostatus.search_model;
import com.example.roushan.satta.videostatus.temp_value.temp;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches every video the Home page loaded, by name.
 */
public class search extends AppCompatActivity {
    EditText edtsearch;
    RecyclerView searchrecyclerview;
    search_adapter search_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        allocation();
        listener();
    }

    private void allocation() {
        edtsearch = findViewById(R.id.edtsearch);
        searchrecyclerview = findViewById(R.id.searchrecyclerview);
        searchrecyclerview.setHasFixedSize(true);
        searchrecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<search_model> modellist = new ArrayList<>();
        // In trick mode, lyrical resets temp.modellist to an empty list and fills only
        // temp.trick_modellist, so this loop copies nothing and the screen stays empty.
        for (layrics_model m : temp.modellist) {
            modellist.add(new search_model(m.getId(), m.getVid_name(), m.getVid_thumb(), m.getVideo_url(), m.getViews(), m.getVid_date()));
        }
        search_adapter = new search_adapter(this, modellist);
        searchrecyclerview.setAdapter(search_adapter);
    }

    private void listener() {
        edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full box text is sent on every change, not only the characters that changed.
                search_adapter.filter(s.toString());
            }
        });
    }
}
