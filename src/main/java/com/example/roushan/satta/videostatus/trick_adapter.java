/*
 * Binds a list of trick_model videos into rows showing name, view count, relative upload time and
 * thumbnail, and supports a search filter over the names. The adapter keeps the full list and a
 * filtered list; every row lookup and getItemCount read the filtered one, which filter swaps
 * before redrawing. Tapping a row's play button records the video in the recent history at most
 * once, posts a view increment for its id through a lazily created Volley queue, and opens the
 * player with the row's details.
 */
package com.example.roushan.satta.videostatus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Activity.TimeAgo;
import com.example.roushan.satta.videostatus.Activity.player;
import com.ohoussein.playpause.PlayPauseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class trick_adapter extends RecyclerView.Adapter<trick_adapter.ViewHolder> {
    private Context mctx;
    private List<trick_model> modelList;
    private List<trick_model> modelListFiltered;
    private RequestQueue rQueue;
    FragmentActivity activity;
    String view_count;
    String urlpage1 ="https://videostatus.example/api/VideoApi/VideoViews/index.php";

    public trick_adapter(FragmentActivity activity, List<trick_model> modelList) {
        this.activity = activity;
        this.modelList = modelList;
        // Both fields start as the same list reference, so until filter runs the adapter shows
        // every item.
        this.modelListFiltered = modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.raw_layrical, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        holder.txtlyrical.setText(modelListFiltered.get(position).vid_name);
        holder.txtlyrical.setTextColor(Color.BLACK);

        holder.txt_view.setText(modelListFiltered.get(position).getViews());

        // The raw date string is turned into relative text here; a date that does not parse shows
        // as empty.
        holder.txt_date.setText(caluculate_time(modelListFiltered.get(position).getVid_date()));



        Glide.with(activity)
                .load(modelListFiltered.get(position).getVid_thumb())
                .into(holder.imglyricalThumbh);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.view.toggle();
                // position is the one captured when this row was bound; the values read here are
                // the raw model fields used for the history record.
                String str_id = modelListFiltered.get(position).getId();
                String str_vid_name = modelListFiltered.get(position).getVid_name();
                String str_vid_thumb = modelListFiltered.get(position).getVid_thumb();
                String str_vid_url = modelListFiltered.get(position).getVideo_url();
                String str_vid_view = modelListFiltered.get(position).getViews();
                String str_vid_date = modelListFiltered.get(position).getVid_date();

                Intent i = new Intent(activity,player.class);
                i.putExtra("valbumSub1Image","valbumSub1Image");
                i.putExtra("Id",modelListFiltered.get(position).getId());
                i.putExtra("vid_name",modelListFiltered.get(position).getVid_name());
                i.putExtra("vid_thumb",modelListFiltered.get(position).getVid_thumb());
                i.putExtra("video_url",modelListFiltered.get(position).getVideo_url());
                // Views and date are taken from the row's text views, so the player receives the
                // displayed count and the relative time text, not the raw date string.
                i.putExtra("views",holder.txt_view.getText());
                i.putExtra("vid_date",holder.txt_date.getText());

                // Remember the video in the history only once
                if (MainActivity.db.getRecent_song(str_id) == null){
                    MainActivity.db.insert_recent_song(str_id,str_vid_name,str_vid_thumb,str_vid_url,str_vid_view,str_vid_date);
                }

                    // The increment is posted on every tap, even when the video is already in the
                    // history, and runs asynchronously, so the player starts before the server
                    // answers.
                    view_incre(str_id);


                activity.startActivity(i);
            }
        });

        holder.imglyricalThumbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Parses cre_date with the pattern yyyy-MM-dd HH:mm:ss and hands the resulting Date to TimeAgo
     * for wording; on a ParseException it logs the trace and returns an empty string instead of
     * null.
     */
    public String caluculate_time(String cre_date) {
        String convTime = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        try {
            Date past = dateFormat.parse(cre_date);

            TimeAgo timeAgo = new TimeAgo(activity);
            convTime = timeAgo.getTimeAgo(past);


        } catch (ParseException e) {
            e.printStackTrace();
            convTime = "";
        }
        return convTime;
    }



    /**
     * Sends a form POST with the single parameter Id to the views endpoint. On success it reads
     * the data array and leaves view_count holding the views value of its last element; malformed
     * JSON is only logged and network errors are ignored.
     */
    private void view_incre(final String str_id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlpage1, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        view_count=object.getString("views");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Id",str_id);
                return params;
            }
        };

        // One queue serves every tap on this list.
        if (rQueue == null) {
            rQueue = Volley.newRequestQueue(activity);
        }
        rQueue.add(stringRequest);
    }
    @Override
    public int getItemCount() {
        return modelListFiltered.size();
    }


    /**
     * Holds the row's thumbnail, title, view count and date views plus the play/pause control
     * whose click opens the player.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imglyricalThumbh;
        TextView txtlyrical,txt_view,txt_date;
        PlayPauseView view;

        public ViewHolder(View v)
        {
            super(v);
            imglyricalThumbh = v.findViewById(R.id.imglyricalThumbh);
            txtlyrical = v.findViewById(R.id.txtlyrical);
            txt_view = v.findViewById(R.id.txt_view);
            txt_date = v.findViewById(R.id.txt_date);
            view = v.findViewById(R.id.play_pause_view);


        }
    }

    public void filter(String searchText) {
        // An empty query restores the full list; any other text keeps rows whose name contains it
        // ignoring case, e.g. "fun" matches "Funny Clip". The result is a new list, so modelList
        // itself is never changed.
        if (searchText.isEmpty()) {
            modelListFiltered = modelList;
        }
        else if(searchText.equalsIgnoreCase(""))
        {
            modelListFiltered = modelList;
        }
        else{
            List<trick_model> filteredList = new ArrayList<>();
            for (trick_model row : modelList) {
                if (row.getVid_name().toLowerCase().contains(searchText.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            modelListFiltered = filteredList;
        }
        notifyDataSetChanged();
    }
}
