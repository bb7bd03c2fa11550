/*
 * Binds favourite videos, held as Song_Fav_Model rows, to RecyclerView rows showing name, views, a
 * relative time and a Glide thumbnail. Tapping the play view opens the player activity with the
 * row's fields as extras. The options menu removes a row from the database and from both lists
 * after an OK in a dialog. Like the download adapter, it keeps a full list and a filtered one, and
 * listener positions index the filtered list. It also has a Volley POST to a views endpoint that
 * stores the returned count in a field.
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Activity.TimeAgo;
import com.example.roushan.satta.videostatus.Activity.player;
import com.example.roushan.satta.videostatus.DatabaseHelper.Song_Fav_Model;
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

public class favorite_adapter extends RecyclerView.Adapter<favorite_adapter.ViewHolder> {

    /**
     * The rows shown. It is the same object as modelList until filter() builds a separate list.
     */
    List<Song_Fav_Model> modelListFiltered;
    FragmentActivity activity;
    /**
     * Written by view_incre's response handler. When the response holds several entries, the last
     * one wins.
     */
    String view_count;
    private List<Song_Fav_Model> modelList;
    /**
     * Endpoint that view_incre POSTs to.
     */
    String urlpage1 = "https://status.example/api/views/index.php";
    public favorite_adapter(FragmentActivity context, List<Song_Fav_Model> modelList) {
        this.activity = context;
        this.modelList = modelList;
        this.modelListFiltered = modelList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.raw_favorite, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String name = modelListFiltered.get(position).getVid_name();


        holder.txt_view.setText(modelListFiltered.get(position).getViews());

        // Shows relative time text from caluculate_time, which returns an empty string when the
        // stored date fails to parse.
        holder.txt_date.setText(caluculate_time(modelListFiltered.get(position).getVid_date()));

        Glide.with(activity).load(modelListFiltered.get(position).getVid_thumb())
                .into(holder.imgfavThumbh);
        if (name != "") {
            holder.txtfav.setText(name);
            holder.txtfav.setTextSize(14);
            holder.txtfav.setTextColor(Color.BLACK);
        }

        // Animates the icon, then starts the player with the row's fields. The vid_date extra is
        // the formatted text from txt_date, not the raw stored date.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.view.toggle();

                Intent intent = new Intent(activity, player.class);
                intent.putExtra("valbumSub1Image","valbumSub1Image");
                intent.putExtra("Id",modelListFiltered.get(position).getId());
                intent.putExtra("vid_name",modelListFiltered.get(position).getVid_name());
                intent.putExtra("vid_thumb",modelListFiltered.get(position).getVid_thumb());
                intent.putExtra("video_url",modelListFiltered.get(position).getVideo_url());
                intent.putExtra("views",modelListFiltered.get(position).getViews());
                intent.putExtra("vid_date",holder.txt_date.getText().toString());

                activity.startActivity(intent);
            }
        });

        holder.imgfavThumbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Shows a popup built from delete_menu. Only the remove item is handled, and every click
        // returns false.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(activity, holder.textViewOptions);
                //inflating menu from xml resource
                popup.inflate(R.menu.delete_menu);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.remove:

                                AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                                builder.setMessage("Are you sure you want to Remove This Video?");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The database row is deleted by Id first. This line must
                                        // run before the list removal, because after it position
                                        // would point at the next row.
                                        MainActivity.db.deleteFav_song(modelListFiltered.get(position).getId());
                                        // Removes from the filtered list and from the full one,
                                        // which with no filter active is the same list.
                                        modelList.remove(modelListFiltered.remove(position));
                                        // A full refresh rebinds every row, so positions captured
                                        // by the listeners match the shortened list.
                                        notifyDataSetChanged();
                                    }
                                });
                                // Does nothing itself. AlertDialog closes the dialog when a button
                                // is pressed.
                                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {


                                    }
                                });
                                builder.create().show();

                                break;
                        }
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

    }



    @Override
    public int getItemCount() {
        // Counts the filtered list, so only rows that pass the last filter are shown.
        return modelListFiltered.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgfavThumbh;
        TextView txtfav;
        /**
         * The row's play/pause animation view, found by id play_pause_view.
         */
        PlayPauseView view;
        TextView txt_view,txt_date;

        TextView textViewOptions;
        public ViewHolder( View v) {
            super(v);

            imgfavThumbh= v.findViewById(R.id.imgfavThumbh);
            txtfav=v.findViewById(R.id.txtfav);
            this.view = v.findViewById(R.id.play_pause_view);

            txt_view=v.findViewById(R.id.txt_view);
            txt_date=v.findViewById(R.id.txt_date);

            textViewOptions=v.findViewById(R.id.textViewOptions);


        }
    }

    /**
     * Parses text in the form yyyy-MM-dd HH:mm:ss in the default time zone and hands the Date to
     * TimeAgo for display text. Input without the time part throws ParseException, which is
     * logged, and "" is returned. A new formatter is made on each call.
     */
    public String caluculate_time(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date strDate = sdf.parse(date);

            TimeAgo timeAgo = new TimeAgo(activity);
            // Returning the date in the form of String
            result = timeAgo.getTimeAgo(strDate) ;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * POSTs the video Id as a form field to urlpage1 and reads the views value from the reply into
     * view_count. Network errors are ignored, and malformed JSON is only logged.
     */
    private void view_incre(final String id){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlpage1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject json = new JSONObject(response);
                            // Expects an object with a "data" array. Example:
                            // {"data":[{"views":"12"},{"views":"15"}]} leaves view_count as "15".
                            JSONArray feedArray = json.getJSONArray("data");
                            for (int i = 0; i < feedArray.length(); i++) {
                                JSONObject feedObj1 = feedArray.getJSONObject(i);

                                view_count = feedObj1.getString("views");

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("Id",id);

                return params;
            }

        };

        // Builds a new request queue on each call rather than sharing one.
        RequestQueue queue = Volley.newRequestQueue(activity);
        queue.add(stringRequest);
    }

    /**
     * An empty query restores the full list as the same object. Any other query keeps, in order,
     * the rows whose vid_name contains it, ignoring case. Example: "song" keeps "My Song". Each
     * vid_name must be non-null.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            modelListFiltered = modelList;
        } else if (text.equalsIgnoreCase("")) {
            modelListFiltered = modelList;
        } else {
            List<Song_Fav_Model> filteredList = new ArrayList<>();
            for (Song_Fav_Model row : modelList) {

                // case-insensitive video name match
                if (row.getVid_name().toLowerCase().contains(text.toLowerCase()) )

                {
                    filteredList.add(row);
                }
            }
            modelListFiltered = filteredList;
        }
        // Redraws after either branch so the count and bound positions follow the new list.
        notifyDataSetChanged();
    }

}
