/*
 * Declares an AppCompat activity with no behaviour of its own.
 */
package com.cv.docscanner.activity;

import androidx.appcompat.app.AppCompatActivity;

public class TFActivity extends AppCompatActivity {
}
