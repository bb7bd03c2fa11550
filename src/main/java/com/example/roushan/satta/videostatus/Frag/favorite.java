/*
 * Shows the favourites stored through DatabaseHelper in a RecyclerView, with each entry's view
 * count refreshed from the in-memory list in temp.modellist. onViewCreated shows a blocking
 * progress dialog and registers the fragment with MainActivity for filter text. It then loads the
 * favourites and dismisses the dialog. Each later resume reloads from the database and sets a
 * fresh adapter, and the floating button scrolls back to the first item.
 */
package com.example.roushan.satta.videostatus.Frag;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.roushan.satta.R;
import com.example.roushan.satta.videostatus.Activity.MainActivity;
import com.example.roushan.satta.videostatus.DatabaseHelper.Song_Fav_Model;
import com.example.roushan.satta.videostatus.Interface.OnFilter_Favo_Data;
import com.example.roushan.satta.videostatus.favorite_adapter;
import com.example.roushan.satta.videostatus.temp_value.temp;

import java.util.List;

public class favorite extends Fragment implements OnFilter_Favo_Data {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favorite, container, false);
    }

    RecyclerView favrecycleview;
    favorite_adapter favorite_adapter;
FloatingActionButton flthome;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // allocation must run before listener, because listener dismisses the dialog that allocation
        // creates.
        allocation(view);
        // This static hook on MainActivity means the favourites fragment created last receives the
        // forwarded filter text.
        MainActivity.onFilter_favo_data = this;
        listener();
    clicklistener();
    }

    private void clicklistener() {
// Jumps, without animation, to position 0 of whichever adapter is currently set.
flthome.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        favrecycleview.scrollToPosition(0);
    }
});
    }

    private void listener() {
        // getAll_Fav_song returns a new list on each call, possibly empty, so the view counts set
        // below never change what is stored in the database.
        List<Song_Fav_Model> mylist = MainActivity.db.getAll_Fav_song();


        // The adapter is made even for no favourites, so that onResume reloads the ones the
        // player adds or removes.
        if (mylist != null) {

            for (int i = 0; i < mylist.size(); i++) {
                // Copies the current view count from temp.modellist onto each favourite with a
                // matching id, ignoring case. Every stored id must be non-null here.
                for (int j = 0; j < temp.modellist.size(); j++) {
                    // For example, a favourite with id v7 and a temp entry with id V7 and views
                    // 120 leave the favourite showing 120. If several temp entries match, the last
                    // one's views win.
                    if (mylist.get(i).getId().equalsIgnoreCase(temp.modellist.get(j).getId())) {
                        mylist.get(i).setViews(temp.modellist.get(j).getViews());
                    }


                }
            }
            // A new adapter is made on every call, so each resume replaces the one that the rows
            // and any filter were using.
            favorite_adapter = new favorite_adapter(getActivity(), mylist);
            favrecycleview.setAdapter(favorite_adapter);

        }
// On later resumes the dialog is already dismissed.
pDialog.dismiss();
    }

    private void allocation(View view) {
        flthome = view.findViewById(R.id.flthome);
        favrecycleview = view.findViewById(R.id.favrecycleview);
        favrecycleview.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        favrecycleview.setLayoutManager(mLayoutManager);





        // The dialog cannot be cancelled, so it blocks the screen until listener dismisses it.
        pDialog = new ProgressDialog(view.getContext());
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();

    }
    private ProgressDialog pDialog;
   String view_count;
    int scrollpos=0;
    String urlpage1 = "https://api.example/api/VideoApi/VideoViews/index.php";

    @Override
    public void onResume() {
        super.onResume();

        // favorite_adapter stays null until the first listener call in onViewCreated has set it.
        if (favorite_adapter != null) {
            listener();
        }

    }

    @Override
    public void OnFilter(String text) {
        Log.e("Onfilter_favo",text);

        // Text typed before the first load is dropped, because there is no adapter to filter yet.
        if (favorite_adapter != null) {
            favorite_adapter.filter(text);
        }
    }
}
