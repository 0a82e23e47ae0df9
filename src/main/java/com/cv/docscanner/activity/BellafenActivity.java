package com.cv.docscanner.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.docscanner.R;

/**
 * Shows only the activity_bellafen layout, with no further setup.
 */
public class BellafenActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bellafen);
    }
}
