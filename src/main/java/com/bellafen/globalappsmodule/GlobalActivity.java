/*
 * Shows the activity_global layout when the activity is created; it holds no state and handles no
 * input.
 */
package com.bellafen.globalappsmodule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GlobalActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);
    }
}
