/*
 * Shows the privacy screen by inflating its layout and then setting the title on the toolbar from
 * that layout.
 */
package com.example.roushan.satta;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toolbar;

public class Privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // The view with id toolbar is read as a framework Toolbar, so it must exist in
        // activity_privacy or the next line fails.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("PRIVACY");

    }
}
