/*
 * Builds the screen for creating or changing the security password with two recovery questions.
 * onCreate binds the password, confirmation, question spinners and answer fields to public fields.
 * It picks the create or change title from the UPDATE_PASSWORD_KEY extra. Both the toolbar's back
 * arrow and the save button are handed to SecuritySetupClickListener instances built with this
 * activity.
 */
package com.cv.docscanner.protection.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;

import unnamed.SecuritySetupClickListener;

public class SetSecurityPasswordActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public AppCompatSpinner questionOneSpinner;
    public AppCompatSpinner questionTwoSpinner;
    public EditText answer1Input;
    public EditText answer2Input;
    /**
     * True only when the launching intent carries UPDATE_PASSWORD_KEY set to true; an absent extra
     * or a null intent keeps it false.
     */
    public boolean updatePassword = false;
    public Toolbar toolbar;
    public Button saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_security_password);

        // Both views take the side insets, the app bar alone takes the top and the scroll content
        // alone the bottom.
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_scroll), true, false, true, true);

        //supply inputs
        saveButton = findViewById(R.id.save_security_data);
        passwordInput = findViewById(R.id.input_password);
        confirmPasswordInput = findViewById(R.id.confirm_password);
        // Looked up into a local only; no field keeps it.
        EditText email = findViewById(R.id.email);
        questionOneSpinner = findViewById(R.id.question_one_dropdown);
        questionTwoSpinner = findViewById(R.id.question_two_dropdown);
        // The first spinner keeps its default first entry, so the two questions start on different
        // items.
        questionTwoSpinner.setSelection(1); //select the second question by default
        answer1Input = findViewById(R.id.answer1);
        answer2Input = findViewById(R.id.answer2);

        //check if this is a security profile update request
        if (getIntent() != null) {
            updatePassword = getIntent().getBooleanExtra("UPDATE_PASSWORD_KEY", false);
        }

        //set toolbar for the action bar
        String toolbarTitle = ModuleAppConfig.instance.getString(R.string.create_password);
        // One title, create or change, is chosen once and feeds both the toolbar and the action
        // bar.
        if (updatePassword) {
            //update title
            toolbarTitle = ModuleAppConfig.instance.getString(R.string.change_password);
        }
        toolbar = findViewById(R.id.toolbar);
        // Must come before getSupportActionBar below, which works on the installed toolbar.
        setSupportActionBar(toolbar);
        toolbar.setTitle(toolbarTitle);
        // back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //set the action bar title
        getSupportActionBar().setTitle(toolbarTitle);
        //navigation click listener
        toolbar.setNavigationOnClickListener(new SecuritySetupClickListener(this, 0));

        //updating text for the toolbar and password page
        toolbar.setTitle(toolbarTitle);

        //save button listener
        saveButton.setOnClickListener(new SecuritySetupClickListener(this, 1));
    }
}
