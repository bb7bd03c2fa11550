/*
 * Lists the files in the app's download folder on external storage and shows them in a vertical
 * RecyclerView. allocation builds the list and adapter once. getalldata then refills that same
 * list from the folder and notifies the adapter, and onResume repeats the scan so the screen shows
 * files added or removed since. The fragment also registers itself with MainActivity, so typed
 * filter text reaches the adapter.
 */
package com.example.roushan.satta.videostatus.Frag;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.Interface.OnFilter_Download_Data;
import com.example.roushan.satta.videostatus.download_adapter;
import com.example.roushan.satta.videostatus.download_model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class download extends Fragment implements OnFilter_Download_Data {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.download, container, false);
    }

    RecyclerView downloadrecyclerview;
    download_adapter download_adapter;
    List<download_model> modellist;
    Cursor musicCursor;
    ContentResolver contentResolver;
    TextView txtusername,  txtpassword;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This is a static field on MainActivity, so the download fragment created last is the one
        // that receives OnFilter calls.
        MainActivity.onFilter_download_data = this;

        allocation(view);
        listener();
    }
    private void listener() {
        getalldata();
    }
private void getalldata()
{
    // Every entry in this folder is listed, subfolders included, in the unsorted order
    // File.listFiles returns.
    String path = (Environment.getExternalStorageDirectory().toString()) + "/Download/Mystausappvideo";
    // Clearing first keeps a rescan from adding duplicates to the entries already shown.
    modellist.clear();
    File videosFolder = new File(path);
    if(videosFolder.exists()){
    File[] videoFiles = videosFolder.listFiles();

    // listFiles() returns null when the folder cannot be read
    if (videoFiles != null) {
    for (int i=0; i < videoFiles.length; i++){
        modellist.add(new download_model(videoFiles[i].getName(),videoFiles[i].getAbsolutePath()));
    }
    }
    }
    else {

        // A missing folder only shows a toast; the list stays empty after the clear above.
        Toast.makeText(getActivity(), "No video Downloaded", Toast.LENGTH_LONG).show();

    }
    // The adapter holds this same list object, so notifying it is enough to redraw after the
    // refill.
    download_adapter.notifyDataSetChanged();
}
    private void allocation(View view) {
        downloadrecyclerview = view.findViewById(R.id.downloadrecyclerview);
        downloadrecyclerview.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        downloadrecyclerview.setLayoutManager(mLayoutManager);
        modellist = new ArrayList<download_model>();
         download_adapter = new download_adapter(getActivity(),modellist);
        downloadrecyclerview.setAdapter(download_adapter);

    }
    @Override
    public void onResume() {
        super.onResume();
        // download_adapter stays null until onViewCreated has run allocation; after that, every
        // resume rescans the folder.
        if (download_adapter != null) {
            listener();
        }
    }

    @Override
    public void OnFilter(String text) {
        Log.e("Onfilter_download",text);
        if (download_adapter != null) {
            download_adapter.filter(text);
        }

    }
}
