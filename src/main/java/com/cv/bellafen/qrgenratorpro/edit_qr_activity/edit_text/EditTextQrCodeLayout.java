/*
 * A panel holding one text field whose trimmed content is sent live to EditQRActivity as black
 * logo text. The untrimmed content is also stored on the activity's textForEditTextQr field, so a
 * newly built panel can restore it. Only the four-argument constructor inflates the view and wires
 * the listeners.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQrOptions;

public class EditTextQrCodeLayout extends LinearLayout implements EditQrOptions {
    EditText editQREditText;
    EditQRActivity editQRActivity;

    public EditTextQrCodeLayout(Context context) {
        super(context);
    }

    public EditTextQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view =   inflate(context, R.layout.edit_text_qr_layout, this);
        editQRActivity = (EditQRActivity) context;
        editQREditText = view.findViewById(R.id.logo_text_edit_text);
        // Listeners are attached before setText, so restoring saved text fires onTextChanged and
        // pushes the logo text to the activity again.
        addListeners(view);
        setText(context);
    }

    private void addListeners(View view) {
        editQREditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour is fixed to black, and surrounding spaces are trimmed before the text
                // is applied.
                editQRActivity.customizeLogoText(editQREditText.getText().toString().trim(),"#000000");
                if(view.getContext() !=null){
                    ((EditQRActivity) (view.getContext())).textForEditTextQr=s.toString();
                }
                // The toast appears on every change that leaves 20 or more characters. The text is
                // not shortened here.
                if(editQREditText.getText().toString().length()>=20){
                    Toast.makeText(editQRActivity, ModuleAppConfig.instance.getString(R.string.reached_max_character_limit),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        editQREditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                // When the field loses focus, the soft keyboard is hidden using the panel view's
                // window token.
                if(!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) editQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * The text saved on the activity is copied into the field. If it is null, the field keeps
     * whatever the inflated layout gave it.
     */
    public void setText(Context context) {
        EditQRActivity editQRActivity =(EditQRActivity) context;
        String qrCode =editQRActivity.textForEditTextQr ;
        if(qrCode !=null){
            editQREditText.setText(qrCode);
        }
    }
}
