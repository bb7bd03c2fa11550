/*
 * Binds a list of local video files to RecyclerView rows. Each row shows a name taken from the
 * file path and a Glide thumbnail. Its buttons open the video, delete the file after a confirm
 * dialog, or share it. The adapter holds a full list and a filtered view of it. filter() swaps the
 * view, and every row index in the listeners refers to the filtered list.
 */
package com.example.roushan.satta.videostatus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.roushan.satta.R;
import com.ohoussein.playpause.PlayPauseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class download_adapter extends RecyclerView.Adapter<download_adapter.ViewHolder> {
    /**
     * The rows shown. It is the same object as modelList until filter() builds a separate list.
     */
    List<download_model> modelListFiltered;
    FragmentActivity activity;
    private List<download_model> modelList;
    private Context mctx;

    public download_adapter(FragmentActivity context, List<download_model> modelList) {
        this.activity = context;
        this.modelList = modelList;
        this.modelListFiltered = modelList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.raw_download, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Each url is used as a file path throughout. Example: "/sdcard/v/clip01.mp4" gives
        // "clip01", the text between the last '/' and the last '.'.
        String url = modelListFiltered.get(position).getUrl();
        // A path with no '.', or whose last '.' comes before its last '/', makes substring throw
        // StringIndexOutOfBoundsException.
        String name = url.substring(url.lastIndexOf('/') + 1,url.lastIndexOf('.'));
        holder.txtdownload.setText(name);
        holder.txtdownload.setTextSize(15);
        holder.txtdownload.setTextColor(Color.BLACK);

        // The same path goes to Glide, so the thumbnail is loaded from the video file itself.
        Glide.with(activity)
                .load(modelListFiltered.get(position).getUrl())
                .into(holder.imgdownloadThumbh);

        // Animates the play/pause icon, then asks any app that accepts ACTION_VIEW of video/mp4 to
        // open the path. position is the index captured when the row was bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.view.toggle();
                Uri myUri = Uri.parse(modelListFiltered.get(position).getUrl());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(myUri, "video/mp4");
                activity.startActivity(intent);
            }
        });

        holder.imgdownloadThumbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        holder.imgbtndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The confirm dialog uses the deletedialog layout. setCancelable lets back or an
                // outside touch close it without deleting.
                final Dialog dialog = new Dialog(activity);
                dialog.setCancelable(true);

                dialog.setContentView(R.layout.deletedialog);
                Button btnok=dialog.findViewById(R.id.btnok);
                Button btncancel=dialog.findViewById(R.id.btncancel);

                dialog.show();
                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is dropped from the lists below whatever file.delete() returns.
                        File file =new File((modelListFiltered.get(position).getUrl()));
                        file.delete();
                        // Removes from the filtered list and from the full one, which with no
                        // filter active is the same list.
                        modelList.remove(modelListFiltered.remove(position));
                        // A full refresh rebinds every row, so each listener gets a position that
                        // matches the shortened list.
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });

                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });

        // setPackage limits ACTION_SEND to one app. If that app is not installed, startActivity
        // throws ActivityNotFoundException. The flag lets the receiver read the stream URI.
        holder.imgbtnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Uri myUri = Uri.parse(modelListFiltered.get(position).getUrl());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("*/*");
                share.setPackage("com.whatsapp");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, myUri);
                activity.startActivity(share);
            }
        });

        holder.imgbtnfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri myUri = Uri.parse(modelListFiltered.get(position).getUrl());
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Video");
                share.putExtra(Intent.EXTRA_STREAM, myUri);
                share.putExtra(Intent.EXTRA_TEXT, "Enjoy the Video");
                activity.startActivity(Intent.createChooser(share, "share:"));
            }
        });

    }
    @Override
    public int getItemCount() {
        // Counts the filtered list, so the rows on screen are only those that pass the last
        // filter.
        return modelListFiltered.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgdownloadThumbh;
        TextView txtdownload;

        ImageButton imgbtndelete,imgbtnwhatsapp,imgbtnfacebook;
        /**
         * The row's play/pause animation view, found by id play_pause_view.
         */
        PlayPauseView view;

        public ViewHolder(View v) {
            super(v);

            imgdownloadThumbh= v.findViewById(R.id.imgdownloadThumbh);
            txtdownload=v.findViewById(R.id.txtdownload);
            imgbtndelete=v.findViewById(R.id.imgbtndelete);
            imgbtnwhatsapp=v.findViewById(R.id.imgbtnwhatsapp);
            imgbtnfacebook=v.findViewById(R.id.imgbtnfacebook);
            this.view = v.findViewById(R.id.play_pause_view);

        }
    }

    /**
     * An empty query restores the full list as the same object. Any other query builds a new list
     * in modelList order of the rows whose title contains it, ignoring case. Example: "Dance"
     * keeps "my dance clip". Each title must be non-null because toLowerCase is called on it.
     */
    public void filter(String text) {

        if (text.isEmpty()) {
            modelListFiltered = modelList;
        } else if (text.equalsIgnoreCase("")) {
            modelListFiltered = modelList;
        } else {
            List<download_model> filteredList = new ArrayList<>();
            for (download_model row : modelList) {

                // case-insensitive title match
                if (row.getTitle().toLowerCase().contains(text.toLowerCase()) )

                {
                    filteredList.add(row);
                }
            }
            modelListFiltered = filteredList;
        }
        // Redraws after either branch, so the count and the bound positions follow the new list.
        notifyDataSetChanged();
    }
}
