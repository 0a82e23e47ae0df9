/*
 * Builds a Wi-Fi network QR payload from a network name, password, security type and hidden flag.
 * The four-argument constructor inflates the layout, casts the context to the activity, finds the
 * views and attaches listeners. Edits to either text field rerun validateWifi, which caches the
 * name, password and hidden switch state in fields and calls the activity's visible or inVisible.
 * The radio group only updates wifiNetworkType. createQr revalidates and then assembles the WIFI:
 * string from the cached fields, escaping name and password, or returns null when validation
 * fails.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;

import unnamed.ToastHelper;

public class CreateWifiQRCodeLayout extends LinearLayout implements QRGeneratorLayout {


    CreateQRActivity createQRActivity;
    EditText qrTypeWifiName, qrTypeWifiPassword;
    RadioGroup qrTypeWifiSecurity;
    RadioButton qrTypeWifiSecurityWpa, qrTypeWifiSecurityWep, qrTypeWifiSecurityNone;
    SwitchCompat qrTypeWifiHiddenNetworkSwitch;
    /**
     * Set only by validateWifi from the switch, so createQr depends on validating first before it
     * unboxes this value.
     */
    Boolean wifiHidden;
    /**
     * wifiNetworkType starts as "WPA" and changes only through the radio group listener; "nopass"
     * means no T: field is written.
     */
    String wifiName, wifiNetworkType = "WPA", wifiPassword;


    public CreateWifiQRCodeLayout(Context context) {
        super(context);
    }

    public CreateWifiQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateWifiQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateWifiQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = View.inflate(context, R.layout.create_wifi_qr_layout, CreateWifiQRCodeLayout.this);
        createQRActivity = (CreateQRActivity) context;
        initializeViews(view);
        addListenerToViews(view);
    }


    private void addListenerToViews(View view) {

        // Name and password use identical watchers, so an edit to either field re-checks both
        // fields together.
        qrTypeWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (validateWifi()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        qrTypeWifiPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (validateWifi()) {
                    createQRActivity.visible();
                } else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Changing the security type or the hidden switch does not rerun validation; only text
        // edits do.
        qrTypeWifiSecurity.setOnCheckedChangeListener(this::setWifiSecurityType);

        qrTypeWifiName.setOnFocusChangeListener((focusedView, hasFocus) -> hideKeyboardOnWifiNameFocusLost(view, focusedView, hasFocus));
        qrTypeWifiPassword.setOnFocusChangeListener((focusedView, hasFocus) -> hideKeyboardOnWifiPasswordFocusLost(view, focusedView, hasFocus));
    }

    private void initializeViews(View view) {
        qrTypeWifiName = view.findViewById(R.id.qr_wifi_type_name);
        qrTypeWifiPassword = view.findViewById(R.id.qr_wifi_type_password);
        qrTypeWifiSecurity = view.findViewById(R.id.qr_wifi_type_security);
        qrTypeWifiSecurityWpa = view.findViewById(R.id.qr_wifi_type_security_wpa_btn);
        qrTypeWifiSecurityWep = view.findViewById(R.id.qr_wifi_type_security_wep_btn);
        qrTypeWifiSecurityNone = view.findViewById(R.id.qr_wifi_type_security_none_btn);
        qrTypeWifiHiddenNetworkSwitch = view.findViewById(R.id.qr_wifi_type_hidden_network_switch);

        createQRActivity.inVisible();
    }

    /**
     * Any checked id outside the three buttons, including -1 when the group is cleared, leaves the
     * previous type unchanged.
     */
    private void setWifiSecurityType(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.qr_wifi_type_security_wpa_btn) {
            wifiNetworkType = "WPA";
        } else if (checkedId == R.id.qr_wifi_type_security_wep_btn) {
            wifiNetworkType = "WEP";
        } else if (checkedId == R.id.qr_wifi_type_security_none_btn) {
            wifiNetworkType = "nopass";
        }
    }


    private void hideKeyboardOnWifiNameFocusLost(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager mgr =
                    (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void hideKeyboardOnWifiPasswordFocusLost(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager mgr =
                    (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Appends key, value and ';' only for a non-null, non-empty value; otherwise nothing is
     * written for that key.
     */
    private void maybeAppend(StringBuilder payloadToEncode, String key, String value) {
        if (value != null && !value.isEmpty()) {
            payloadToEncode.append(key)
                    .append(value)
                    .append(';');
        }
    }

    /**
     * Puts a backslash before each backslash, semicolon, comma and colon so they are not read as
     * field separators; for example "a;b" becomes "a\;b". Returns null for null input.
     */
    private static String escapeWifiValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == ';' || c == ',' || c == ':') {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }


    private Boolean validateWifi() {
        wifiName = ToastHelper.getText(qrTypeWifiName);
        wifiPassword = ToastHelper.getText(qrTypeWifiPassword);
        wifiHidden = qrTypeWifiHiddenNetworkSwitch.isChecked();

        // Both name and password must be non-empty, even when the security type is "nopass", so an
        // open network with no password is never accepted.
        if (!wifiName.isEmpty() && !wifiPassword.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public QRDetail createQr() {
        if (validateWifi()) {
            // Payload in the form WIFI:S:<ssid>;T:<type>;P:<password>;H:true;;
            StringBuilder payloadToEncode = new StringBuilder(100);

            payloadToEncode.append("WIFI:S:")
                    .append(escapeWifiValue(wifiName))
                    .append(';');

            // WPA and WEP are written as a T: field, while "nopass" leaves it out entirely.
            if (wifiNetworkType != null && !wifiNetworkType.isEmpty() && !"nopass".equals(wifiNetworkType)) {
                maybeAppend(payloadToEncode, "T:", wifiNetworkType);
            }
            maybeAppend(payloadToEncode, "P:", escapeWifiValue(wifiPassword));

            // Unboxes wifiHidden, which validateWifi has just set from the switch.
            if (wifiHidden) {
                maybeAppend(payloadToEncode, "H:", "true");
            }
            // This extra ';' closes the payload with ";;". For example, name "Home", WPA, password
            // "pw" and hidden network give "WIFI:S:Home;T:WPA;P:pw;H:true;;". Name and password
            // have their special characters escaped with a backslash.
            payloadToEncode.append(';');
            // The label uses the unescaped name, so a name of "a;b" shows as "SSID: a;b".
            return new QRDetail(payloadToEncode.toString(), "Wi-Fi", "SSID: " + wifiName);

        } else {
            return null;
        }
    }
}
