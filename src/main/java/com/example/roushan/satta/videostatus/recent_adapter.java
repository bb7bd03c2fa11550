/*
 * Shows the history list: Song_Recent_Model rows from the history database, in the raw_favorite
 * layout. A tap on a row's play/pause control opens the player with that video's details. The
 * row's options button opens a menu whose remove action asks for confirmation. It then deletes the
 * entry from Activity_history.db and from the in-memory list and refreshes every row. The list
 * here is changed in place, so the database and the adapter's list are both updated on each
 * removal.
 */
package com.example.roushan.satta.videostatus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.Activity_history;
import com.example.roushan.satta.videostatus.Activity.TimeAgo;
import com.example.roushan.satta.videostatus.Activity.player;
import com.example.roushan.satta.videostatus.DatabaseHelper.Song_Recent_Model;
import com.ohoussein.playpause.PlayPauseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class recent_adapter extends RecyclerView.Adapter<recent_adapter.ViewHolder> {
    String urlpage1 = "https://status-host.example/api/ViewApi/ViewCounter/index.php";
    FragmentActivity activity;
    String view_count;
    /**
     * This is the caller's own list object; removals below change it for the caller as well.
     */
    private List<Song_Recent_Model> modelList;


    /**
     * Only an Activity_history can build this adapter, which matches the Activity_history.db used
     * for deletions.
     */
    public recent_adapter(Activity_history activity, List<Song_Recent_Model> modelList) {
        this.activity= activity;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public recent_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.raw_favorite, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final recent_adapter.ViewHolder holder, final int position) {
        final String vid_name = modelList.get(position).getVid_name();
        holder.txt_view.setText(modelList.get(position).getViews());
        // The stored raw timestamp is turned into relative text at bind time, so the shown age is
        // recomputed each time the row is rebound.
        holder.txt_date.setText(caluculate_time(modelList.get(position).getVid_date()));
        Glide.with(activity)
                .load(modelList.get(position).getVid_thumb())
                .into(holder.imgfavThumbh);

        // Title size and color are set only inside this branch, so when it is skipped the row
        // keeps whatever the layout or an earlier binding left.
        if(vid_name != "" ) {
            holder.txtfav.setText(vid_name);
            holder.txtfav.setTextSize(14);
            holder.txtfav.setTextColor(Color.BLACK);
        }
        holder.view.setOnClickListener(v -> {
            holder.view.toggle();

            // Unlike the other lists, views comes straight from the model, while vid_date is still
            // the relative text shown in the row.
            Intent intent = new Intent(activity, player.class);
            intent.putExtra("valbumSub1Image","valbumSub1Image");
            intent.putExtra("Id",modelList.get(position).getId());
            intent.putExtra("vid_name",modelList.get(position).getVid_name());
            intent.putExtra("vid_thumb",modelList.get(position).getVid_thumb());
            intent.putExtra("video_url",modelList.get(position).getVideo_url());
            intent.putExtra("views",modelList.get(position).getViews());
            intent.putExtra("vid_date",holder.txt_date.getText());

            activity.startActivity(intent);
        });


        holder.imgfavThumbh.setOnClickListener(v -> {
        });

        // Each bind installs a new listener, so the menu and dialog act on the position this row
        // was last bound with.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(activity, holder.textViewOptions);
                //inflating menu from xml resource
                popup.inflate(R.menu.delete_menu);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // R.id.remove is the only item handled; any other menu item falls through
                        // to return false without doing anything.
                        switch (item.getItemId()) {
                            case R.id.remove:
                                AlertDialog.Builder  builder = new AlertDialog.Builder(activity);
                                builder.setMessage("Are you sure you want to Remove This Video?");

                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The row is deleted from the database by Id before the
                                        // list entry at the same position is removed, so the Id is
                                        // read while the entry is still there.
                                        Activity_history.db.deleteRecent_song(modelList.get(position).getId());
                                        modelList.remove(position);
                                        // A full refresh rebinds every visible row, so each row's
                                        // listeners capture positions that match the shortened
                                        // list.
                                        notifyDataSetChanged();
                                    }
                                });

                                // Cancel does nothing beyond the dialog closing itself, so the
                                // entry stays in both the database and the list.
                                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                builder.create().show();

                                break;

                        }
                        // Returning false tells PopupMenu the click was not consumed; by this
                        // point the confirmation dialog is already showing.
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
    }

    /**
     * Same conversion as in the other adapters: the "yyyy-MM-dd HH:mm:ss" pattern in the default
     * time zone, with "" returned and a stack trace printed when parsing fails.
     */
    public String caluculate_time(String date) {

        String time_ago = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date past_date = simpleDateFormat.parse(date);
            TimeAgo timeAgo = new TimeAgo(activity);
            time_ago = timeAgo.getTimeAgo(past_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time_ago;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, including the options button that
     * anchors the popup menu.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView txtfav, txt_view, txt_date;
        ImageView imgfavThumbh;
        TextView textViewOptions;
        PlayPauseView view;

        public ViewHolder(View view) {
            super(view);
            imgfavThumbh = view.findViewById(R.id.imgfavThumbh);
            txtfav = view.findViewById(R.id.txtfav);
            this.view = view.findViewById(R.id.play_pause_view);
            txt_view=view.findViewById(R.id.txt_view);
            txt_date=view.findViewById(R.id.txt_date);
            // This view is both the click target and the anchor for the delete popup menu.
            textViewOptions=view.findViewById(R.id.textViewOptions);
        }
    }


}
