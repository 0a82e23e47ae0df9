/*
 * Collects a latitude, a longitude and an optional search query in three text fields and turns
 * them into a geo: URI for a QR code. Each edit in any field re-runs the format and range checks
 * and calls the host activity's visible() or inVisible() to match the result. Losing focus in a
 * field hides the soft keyboard. The latitude and longitude fields are shared state: the
 * validators store the text they read, and getLocation builds its URI from those stored values, so
 * validation must run before the URI is built, as createQr does.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;

import unnamed.ToastHelper;

public class CreateGeoLocationQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    CreateQRActivity createQRActivity;

    EditText qrTypeGeoLatitude, qrTypeGeoLongitude, qrTypeGeoQuery;
    /**
     * Filled as a side effect of validation and of getLocation, so they hold the last text read
     * rather than the live field contents.
     */
    String latitude, longitude, query;

    public CreateGeoLocationQRCodeLayout(Context context) {
        super(context);
    }

    public CreateGeoLocationQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateGeoLocationQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateGeoLocationQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context is cast to CreateQRActivity, so this view must be created with that activity
        // as its context or a ClassCastException is thrown.
        createQRActivity = (CreateQRActivity) context;
        // The layout is attached to this view before the fields are looked up, so initializeView
        // and addListenerToView can find them.
        View view = View.inflate(context, R.layout.create_geo_location_qr_layout,this);
        initializeView(view);
        addListenerToView(view);
    }

    public static void dispatchLongitudeFocusChange(CreateGeoLocationQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        // The handler takes its window token from v when hiding the keyboard.
        layout.hideKeyboardForLongitude(v,focusedView,hasFocus);
    }

    private void initializeView(View view){
        qrTypeGeoLatitude = view.findViewById(R.id.qr_type_geo_latitude);
        qrTypeGeoLongitude = view.findViewById(R.id.qr_type_geo_longitude);
        qrTypeGeoQuery = view.findViewById(R.id.qr_type_geo_query);

        // Empty fields cannot pass validation, so setup begins with inVisible().
        createQRActivity.inVisible();
    }

    public static void dispatchQueryFocusChange(CreateGeoLocationQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        layout.hideKeyboardForQuery(v,focusedView,hasFocus);
    }

    public static void dispatchLatitudeFocusChange(CreateGeoLocationQRCodeLayout layout, View v, View focusedView, boolean hasFocus) {
        layout.hideKeyboardForLatitude(v,focusedView,hasFocus);
    }

    /**
     * Hides the keyboard only when the field loses focus (hasFocus is false). Gaining focus does nothing.
     */
    private void hideKeyboardForLatitude(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    public static Boolean isLocationValid(CreateGeoLocationQRCodeLayout layout) {
        // Besides returning the result, this refreshes the stored latitude and longitude from the
        // text boxes.
        return layout.validateLocation();
    }

    private void hideKeyboardForLongitude(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    private void hideKeyboardForQuery(View v, View focusedView, boolean hasFocus) {
        if (hasFocus == false){
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}
    }

    @Override
    public QRDetail createQr() {
        if(validateLocation()){
            // Returns null when either coordinate fails. On success the caption uses the same
            // stored strings as the URI, e.g. "Coordinates: 40.7 , -74.0".
            return new QRDetail(getLocation(),"Location", "Coordinates: "+latitude+" , "+longitude );
        } else {
            return null;
        }
    }

    private Boolean validateLocation(){
        // The && short-circuits: when latitude fails, longitude is not re-read and its field may
        // keep an older value. createQr only reads the fields after both checks pass.
        return validateLatitude() && validateLongitude();
    }

    private Boolean validateLongitude(){
        longitude = ToastHelper.getText(qrTypeGeoLongitude);

        if(!longitude.isEmpty()){
            // Accepts an optional sign, digits, and an optional fraction with at least one digit:
            // "-74" and "+12.5" pass, while ".5", "12." and "1e3" fail. Only matching text reaches
            // Double.parseDouble.
            if(!longitude.matches("[+-]?[0-9]+(?:\\.[0-9]+)?")){
                return false;
            } else {
                double doubleLongitude = Double.parseDouble(longitude);
                // Bounds are inclusive: "-180" and "180" pass, "180.01" fails.
                if(doubleLongitude < -180 || doubleLongitude > 180){
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    private Boolean validateLatitude(){
        latitude = ToastHelper.getText(qrTypeGeoLatitude);

        if(!latitude.isEmpty()){
            if(!latitude.matches("[+-]?[0-9]+(?:\\.[0-9]+)?")){
                return false;
            } else {
                double doubleLatitude = Double.parseDouble(latitude);
                // Bounds are inclusive: "90" passes, while "90.5" and "-91" fail.
                if(doubleLatitude < -90 || doubleLatitude > 90){
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Builds a geo URI from the last validated values. For example, 40.7, -74.0 and query "cafe"
     * give "geo:40.7,-74.0?q=cafe". An empty query drops the "?q=" part, and the query is appended
     * URL encoded.
     */
    private String getLocation(){
        // The query is read here, not during validation, so it never affects whether the location
        // counts as valid.
        query = ToastHelper.getText(qrTypeGeoQuery);
        if(!query.isEmpty()){
            return "geo:"+latitude+","+longitude+"?q="+Uri.encode(query);
        } else {
            return "geo:"+latitude+","+longitude;
        }
    }

    private void addListenerToView(View view) {
        // beforeTextChanged calls inVisible() first. onTextChanged then checks the already-updated
        // text and calls visible() only if both coordinates pass.
        qrTypeGeoLatitude.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isLocationValid(CreateGeoLocationQRCodeLayout.this)){
                    createQRActivity.visible();
                }
                else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // An edit to either coordinate re-checks both of them, in the same way as the latitude
        // watcher.
        qrTypeGeoLongitude.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isLocationValid(CreateGeoLocationQRCodeLayout.this)){
                    createQRActivity.visible();
                }
                else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The query text is never validated, so edits here re-run only the coordinate checks on
        // unchanged coordinates.
        qrTypeGeoQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isLocationValid(CreateGeoLocationQRCodeLayout.this)){
                    createQRActivity.visible();
                }
                else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The inflated root view is passed as v, so its window token is used when a field loses
        // focus.
        qrTypeGeoLatitude.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForLatitude(view,v,hasFocus));
        qrTypeGeoLongitude.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForLongitude(view,v,hasFocus));
        qrTypeGeoQuery.setOnFocusChangeListener((v, hasFocus) -> hideKeyboardForQuery(view,v,hasFocus));
    }
}
