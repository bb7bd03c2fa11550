/*
 * Shows video rows in a RecyclerView, built from a list of layrics_model items, and narrows them
 * by a case-insensitive name search. Binding, item count and click handling all read
 * modelListFiltered. modelList stays the full source that filter() searches each time. A tap on a
 * row's play/pause control does four things in order: it saves the video to MainActivity.db's
 * recent list if it is not there yet, posts a view report with Volley, and opens the player
 * activity with the video's details as extras. Stored dates are parsed as "yyyy-MM-dd HH:mm:ss"
 * and shown as relative text through TimeAgo.
 */
package com.example.roushan.satta.videostatus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are always drawn from modelListFiltered, so positions passed in by RecyclerView index the
 * filtered list, not the full one.
 */
public class lyrical_adapter extends RecyclerView.Adapter<lyrical_adapter.ViewHolder> {
   FragmentActivity activity;
    /**
     * view_incre() posts each view report to this address.
     */
    String urlpage1 = "https://status-host.example/api/ViewApi/VViewCounter/index.php";
    private List<layrics_model> modelList;
    /**
     * Set from the "views" field of the most recent successful view-report response; it stays null
     * until the first response arrives.
     */
    String view_count;
    /**
     * Starts as the very same list object as modelList; filter() either points it back at
     * modelList or replaces it with a new list.
     */
    private List<layrics_model> modelListFiltered;
    private Context mctx;
    /**
     * Created on the first view report and reused after that, so taps do not each build a new
     * Volley queue.
     */
    private RequestQueue queue;

    /**
     * Both fields keep the caller's list reference, so until filter() runs with non-empty text the
     * adapter shows that list as it stands.
     */
    public lyrical_adapter(FragmentActivity activity, List<layrics_model> modelList) {
        this.activity = activity;
        this.modelList = modelList;
        this.modelListFiltered = modelList;
    }

    @NonNull
    @Override
    public lyrical_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.raw_layrical, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final lyrical_adapter.ViewHolder holder, final int position) {
        // vid_name is read as a field directly; the lines below use getters for the same kind of
        // data.
        holder.txtlyrical.setText(modelListFiltered.get(position).vid_name);
        holder.txtlyrical.setTextColor(Color.BLACK);
        holder.txt_view.setText(modelListFiltered.get(position).getViews());
        // Empty text is shown when the stored date does not match the expected pattern, because
        // caluculate_time returns "" on a ParseException.
        holder.txt_date.setText(caluculate_time(modelListFiltered.get(position).getVid_date()));

        // Glide loads the thumbnail URL asynchronously into the recycled ImageView, and the
        // request is tied to the activity's lifecycle.
        Glide.with(activity)
                .load(modelListFiltered.get(position).getVid_thumb())
                .into(holder.imglyricalThumbh);

        holder.view.setOnClickListener(v -> {
            // The icon is toggled first, so the play/pause control animates before the player
            // activity is launched.
            holder.view.toggle();

            String Id = modelListFiltered.get(position).getId();
            String vid_name = modelListFiltered.get(position).getVid_name();
            String vid_thumb = modelListFiltered.get(position).getVid_thumb();
            String video_url = modelListFiltered.get(position).getVideo_url();
            String views = modelListFiltered.get(position).getViews();
            String vid_date = modelListFiltered.get(position).getVid_date();
            Intent intent = new Intent(activity, player.class);
            intent.putExtra("valbumSub1Image", "valbumSub1Image");
            intent.putExtra("Id", modelListFiltered.get(position).getId());
            intent.putExtra("vid_name", modelListFiltered.get(position).getVid_name());
            intent.putExtra("vid_thumb", modelListFiltered.get(position).getVid_thumb());
            intent.putExtra("video_url", modelListFiltered.get(position).getVideo_url());
            // views and vid_date are taken from the bound TextViews, so the player receives the
            // relative date text (for example from TimeAgo) rather than the raw timestamp.
            intent.putExtra("views", holder.txt_view.getText());
            intent.putExtra("vid_date", holder.txt_date.getText());

            // remember the video in the recent list once
            if (MainActivity.db.getRecent_song(Id) == null) {
                // The raw vid_date is saved, not the displayed text, so the history list can
                // recompute the relative time each time it binds.
                MainActivity.db.insert_recent_song(Id, vid_name, vid_thumb, video_url, views, vid_date);
            }
            Log.e("Id ", Id);

            // The view report is only queued here; the player starts straight away and does not
            // wait for the server's answer.
            view_incre(Id);
            activity.startActivity(intent);
        });


        holder.imglyricalThumbh.setOnClickListener(v -> {
        });


    }

    /**
     * Parses the date with a new SimpleDateFormat on each call, using the device's default time
     * zone, then lets TimeAgo turn it into relative text. If parsing fails, the stack trace is
     * printed and "" is returned.
     */
    public String caluculate_time(String date)
    {
        String  time_ago = "";
        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date past_date = simpleDateFormat.parse(date);
            TimeAgo timeAgo = new TimeAgo(activity);
            time_ago = timeAgo.getTimeAgo(past_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time_ago;
    }

    // reports a view of the video to the server
    private void view_incre(String Id) {
        // The POST body is the single form field produced by getParams() below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlpage1,
                response -> {
                    try {
                        Log.e("res_view: ", response);
                        // The response must be a JSON object with a "data" object holding "views".
                        // If either is missing, a JSONException is thrown, logged, and view_count
                        // is left unchanged.
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                        view_count = jsonObject.getString("views");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The only parameter sent is the video Id, encoded by Volley as a form field.
                Map<String, String> params = new HashMap<>();
                params.put("Id", Id);

                return params;
            }
        };

        // One queue serves every tap on this list.
        if (queue == null) {
            // The queue is built from the activity, which supplies the context Volley uses for its
            // cache and network.
            queue = Volley.newRequestQueue(activity);
        }
        // Volley runs the request off the main thread and delivers the response callback on the
        // main thread.
        queue.add(stringRequest);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks while a search is active.
        return modelListFiltered.size();
    }

    /**
     * Non-empty text always filters against the full modelList, never the previous result, so
     * typing a shorter query widens the results again. For example, the query "Love" keeps a row
     * named "love song" and drops one named "Rain". Rows keep their original order.
     */
    public void filter(String charString) {
        if (charString.isEmpty()) {
            modelListFiltered = modelList;
        } else if (charString.equalsIgnoreCase("")) {
            modelListFiltered = modelList;
        } else {
            List<layrics_model> filteredList = new ArrayList<>();
            for (layrics_model row : modelList) {

                // case-insensitive match on the video name
                if (row.getVid_name().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            modelListFiltered = filteredList;
        }

        // A full refresh is used because the list reference itself may have changed, and no
        // per-item changes are tracked.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views, looked up once per inflated row, so binding does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView txtlyrical, txt_view, txt_date;
        ImageView imglyricalThumbh;
        PlayPauseView view;

        public ViewHolder(View view) {
            super(view);
            imglyricalThumbh = view.findViewById(R.id.imglyricalThumbh);
            txtlyrical = view.findViewById(R.id.txtlyrical);
            txt_view = view.findViewById(R.id.txt_view);
            txt_date = view.findViewById(R.id.txt_date);

            // this.view is the PlayPauseView field; the constructor argument with the same name is
            // the whole row.
            this.view = view.findViewById(R.id.play_pause_view);
        }
    }
}
