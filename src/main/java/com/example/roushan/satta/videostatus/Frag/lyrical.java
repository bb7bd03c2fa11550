/*
 * The Home page fragment. When its view is created, it registers itself as
 * MainActivity.onFilterData, resets both shared lists in temp, and chooses an adapter based on
 * msg. It then shows a progress dialog that cannot be cancelled and sends one Volley GET request.
 * The reply is parsed into models and appended to the shared list the adapter is already holding;
 * then the adapter is notified and the dialog dismissed. Whether trick_adapter is non-null is what
 * decides the mode in getalldata and OnFilter, so allocation must run before either of them.
 */
package com.example.roushan.satta.videostatus.Frag;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Interface.OnFilterData;
import com.example.roushan.satta.videostatus.layrics_model;
import com.example.roushan.satta.videostatus.lyrical_adapter;
import com.example.roushan.satta.videostatus.temp_value.temp;
import com.example.roushan.satta.videostatus.trick_adapter;
import com.example.roushan.satta.videostatus.trick_model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The Home page: the video list from the server, or the trick list when msg is "trick". The
 * loaded videos are kept in temp for the other pages and the search screen.
 */
public class lyrical extends Fragment implements OnFilterData {
    String msg;
    RecyclerView lyricalrecyclerview;
    lyrical_adapter lyrical_adapter;
    trick_adapter trick_adapter;
    private ProgressDialog pDialog;
    String urlpage1 = "https://videostatus.example/api/VideoApi/VideoList/index.php";
    String urltrick = "https://videostatus.example/api/VideoApi/TrickList/index.php";

    /**
     * Only the exact text "trick" selects trick mode; null or any other value gives the video
     * list.
     */
    public lyrical(String msg) {
        this.msg = msg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lyrical, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs each time the view is created, so the newest lyrical view replaces any earlier
        // registration.
        MainActivity.onFilterData = this;
        allocation(view);
        getalldata();
    }

    private void allocation(View view) {
        lyricalrecyclerview = view.findViewById(R.id.lyricalrecyclerview);
        lyricalrecyclerview.setHasFixedSize(true);
        lyricalrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The Favourite page and History loop over temp.modellist, so it is never left null.
        temp.modellist = new ArrayList<>();
        temp.trick_modellist = new ArrayList<>();
        // Putting the literal first means a null msg does not throw and simply gives the video
        // list.
        if ("trick".equals(msg)) {
            trick_adapter = new trick_adapter(getActivity(), temp.trick_modellist);
            lyricalrecyclerview.setAdapter(trick_adapter);
        } else {
            lyrical_adapter = new lyrical_adapter(getActivity(), temp.modellist);
            lyricalrecyclerview.setAdapter(lyrical_adapter);
        }

        // The dialog cannot be cancelled, so it stays until the success or error callback in
        // getalldata dismisses it.
        pDialog = new ProgressDialog(view.getContext());
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Reads {"data":[{"Id","vid_name","vid_thumb","video_url","views","vid_date"}]}; an error or a
     * malformed reply leaves the list empty.
     */
    private void getalldata() {
        // The mode flag set in allocation picks the URL, so the request always matches the adapter
        // that was chosen.
        String url = trick_adapter != null ? urltrick : urlpage1;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        // getString throws JSONException when a key is missing. Rows added before
                        // the bad object stay in the list. For example, if the third object has no
                        // "views", the first two rows still show.
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject o = data.getJSONObject(i);
                            String id = o.getString("Id"), vid_name = o.getString("vid_name"),
                                    vid_thumb = o.getString("vid_thumb"), video_url = o.getString("video_url"),
                                    views = o.getString("views"), vid_date = o.getString("vid_date");
                            if (trick_adapter != null) {
                                temp.trick_modellist.add(new trick_model(id, vid_name, vid_thumb, video_url, views, vid_date));
                            } else {
                                temp.modellist.add(new layrics_model(id, vid_name, vid_thumb, video_url, views, vid_date));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The adapter is notified even after a parse failure, so rows parsed before
                    // the failure appear.
                    if (trick_adapter != null) {
                        trick_adapter.notifyDataSetChanged();
                    } else {
                        lyrical_adapter.notifyDataSetChanged();
                    }
                    pDialog.dismiss();
                },
                error -> pDialog.dismiss());
        // Each call creates a new request queue and adds this single request to it.
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }

    @Override
    public void OnFilter(String text) {
        // The text goes to the adapter of the current mode; how it matches is up to that adapter.
        if (trick_adapter != null) {
            trick_adapter.filter(text);
        } else {
            lyrical_adapter.filter(text);
        }
    }
}
