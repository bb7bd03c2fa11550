/*
 * Shows search results (search_model rows) in the raw_search layout, using the search activity as
 * the context for inflating, loading images, parsing dates and starting the player. filter()
 * narrows modelListFiltered by a case-insensitive match on the video name, and binding and
 * counting read only that filtered list. A tap on a row's play/pause control saves the video to
 * MainActivity.db's recent list if it is not there yet, then opens the player with the row's
 * details. No view report is sent from this list.
 */
package com.example.roushan.satta.videostatus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Activity.TimeAgo;
import com.example.roushan.satta.videostatus.Activity.player;
import com.example.roushan.satta.videostatus.Activity.search;
import com.ohoussein.playpause.PlayPauseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class search_adapter extends RecyclerView.Adapter<search_adapter.ViewHolder> {

    private List<search_model> modelList;
    private List<search_model> modelListFiltered;
    private Context mctx;
  /**
   * The search activity serves as the context for every activity-dependent call here: inflation,
   * Glide, TimeAgo and startActivity.
   */
  search search;

    /**
     * Both list fields hold the caller's list reference, so the full list is shown until filter()
     * is given non-empty text.
     */
    public search_adapter(search  search, List<search_model> modelList) {
        this.search= search;
        this.modelList = modelList;
        this.modelListFiltered = modelList;
    }

    @NonNull
    @Override
    public search_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)  search.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.raw_search, parent, false);
        return new search_adapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final search_adapter.ViewHolder holder, final int position) {
        // Positions index modelListFiltered, so while a search is active the rows show only the
        // matches.
        holder.txtlyrical.setText(modelListFiltered.get(position).vid_name);
        holder.txtlyrical.setTextColor(Color.BLACK);
        holder.txt_view.setText(modelListFiltered.get(position).getViews());
        // Shows empty text if the stored date does not match the "yyyy-MM-dd HH:mm:ss" pattern.
        holder.txt_date.setText(caluculate_time(modelListFiltered.get(position).getVid_date()));

        // The thumbnail load is tied to the search activity's lifecycle.
        Glide.with(search)
                .load(modelListFiltered.get(position).getVid_thumb())
                .into(holder.imglyricalThumbh);

        holder.view.setOnClickListener(v -> {
            // Toggling first lets the play/pause control change state before the player activity
            // opens.
            holder.view.toggle();
            String Id = modelListFiltered.get(position).getId();
            String vid_name = modelListFiltered.get(position).getVid_name();
            String vid_thumb = modelListFiltered.get(position).getVid_thumb();
            String video_url = modelListFiltered.get(position).getVideo_url();
            String views = modelListFiltered.get(position).getViews();
            String vid_date = modelListFiltered.get(position).getVid_date();
            Intent intent = new Intent(search, player.class);
            intent.putExtra("valbumSub1Image", "valbumSub1Image");
            intent.putExtra("Id", modelListFiltered.get(position).getId());
            intent.putExtra("vid_name", modelListFiltered.get(position).getVid_name());
            intent.putExtra("vid_thumb", modelListFiltered.get(position).getVid_thumb());
            intent.putExtra("video_url", modelListFiltered.get(position).getVideo_url());
            // The player receives the displayed text for views and for the relative date, not the
            // raw timestamp.
            intent.putExtra("views", holder.txt_view.getText());
            intent.putExtra("vid_date", holder.txt_date.getText());

            // remember the video in the recent list once
            if (MainActivity.db.getRecent_song(Id) == null) {
                // The raw vid_date is stored, so the history screen can compute the relative time
                // again later.
                MainActivity.db.insert_recent_song(Id, vid_name, vid_thumb, video_url, views, vid_date);
            }

            // Starting the player is the last step, after the recent-list write.
            search.startActivity(intent);
        });

         holder.imglyricalThumbh.setOnClickListener(v -> {
        });
    }

    /**
     * Parsing uses a new formatter on each call and the default time zone; unparseable input
     * prints a stack trace and gives "".
     */
    public String caluculate_time(String date) {

        String time_ago = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date past_date = simpleDateFormat.parse(date);
            TimeAgo timeAgo = new TimeAgo(search);
            time_ago = timeAgo.getTimeAgo(past_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time_ago;
    }

    @Override
    public int getItemCount() {
        // Reflects the current filter, so it drops to zero when nothing matches.
        return modelListFiltered.size();
    }

    /**
     * Every non-empty query searches the full modelList afresh, so deleting characters widens the
     * results again. A null row name would throw here, because toLowerCase is called on it without
     * a check.
     */
    public void filter(String charString) {

        if (charString.isEmpty()) {
            modelListFiltered = modelList;
        } else if (charString.equalsIgnoreCase("")) {
            modelListFiltered = modelList;
        } else {
            List<search_model> filteredList = new ArrayList<>();
            for (search_model row : modelList) {

                // case-insensitive match on the video name
                if (row.getVid_name().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            // The adapter now holds a new list, so later changes to modelList do not show up until
            // filter() runs again.
            modelListFiltered = filteredList;
        }

        // All rows are redrawn because the whole backing list may have been replaced.
        notifyDataSetChanged();
    }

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
            // the row itself.
            this.view = view.findViewById(R.id.play_pause_view);
        }
    }
}
