/*
 * Builds a contact QR payload from seven text fields: name, phone, email, company, job title,
 * address and website. Each edit in a watched field reruns validateContactDetail, which copies the
 * field text into the String members and switches CreateQRActivity to visible or inVisible.
 * createQr runs the same check first, so it works from current text. It then passes the members to
 * getContactDetail, which builds a vCard 3.0 text one property line at a time through
 * maybeAppendContactCard. The view references and the activity are set only through the
 * four-argument constructor, and the listeners, validateContactDetail and createQr all read them.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.Validators;

import unnamed.ToastHelper;

public class CreateContactQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    /**
     * Input fields bound in initializeViews. Company and job title get no text watcher, so editing
     * only those two does not re-evaluate the activity state until a watched field changes or
     * createQr runs.
     */
    EditText qrTypePhone, qrTypeEmail, qrTypeCompany, qrTypeJobTitle, qrTypeAddress, qrTypeName, qrTypeWebsite;

    CreateQRActivity createQRActivity;
    /**
     * Snapshot of the field text, refreshed by each validateContactDetail call and read by
     * createQr right after its own call to it.
     */
    String name, phone, company, jobTitle, website, email, address;

    public CreateContactQRCodeLayout(Context context) {
        super(context);
    }

    public CreateContactQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateContactQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor wires the layout: it casts the context to CreateQRActivity, which
     * throws ClassCastException for any other context, and inflates the layout into this view. It
     * binds the fields before adding listeners because addListenerToView dereferences the fields
     * that initializeViews sets.
     */
    public CreateContactQRCodeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Assigned before initializeViews because that method already calls inVisible on the
        // activity.
        createQRActivity=(CreateQRActivity)context;
        View view = View.inflate(context, R.layout.create_contact_qr_layout, this);
        initializeViews(view);
        addListenerToView();
    }


    /**
     * The phone, name and address watchers switch the activity to inVisible before each edit,
     * while the email and website watchers skip that step. All five then recompute validity after
     * the change and choose visible or inVisible.
     */
    private void addListenerToView() {
        qrTypePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs once the new text is in the field, so validateContactDetail
                // reads the edited value.
                if (validateContactDetail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        qrTypeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateContactDetail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        qrTypeEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateContactDetail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeWebsite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateContactDetail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        qrTypeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateContactDetail()){
                    createQRActivity.visible();
                }else {
                    createQRActivity.inVisible();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns the address unchanged; an empty address stays empty, which makes
     * maybeAppendContactCard leave out the ADR line.
     */
    private static String buildAddress(String address) {
        if (!address.isEmpty()) {
            return address;
        }

        return "";
    }
    /**
     * Example: name Ann, phone 555, address Main St and the rest empty give the lines BEGIN:VCARD,
     * VERSION:3.0, N:Ann, TEL:555, ADR:Main St and END:VCARD, with no newline after the last line.
     * The parameter order differs from the field order, and createQr passes phone as the fourth
     * argument.
     */
    private static String getContactDetail(String name, String organization, String title, String phones, String website, String email, String address) {
        // 100 is only the starting capacity; the builder grows for longer cards.
        final StringBuilder result = new StringBuilder(100)
                .append("BEGIN:VCARD\n")
                .append("VERSION:3.0\n");
        maybeAppendContactCard(result, "N", name);

        maybeAppendContactCard(result, "ORG", organization);
        maybeAppendContactCard(result, "TITLE", title);
        maybeAppendContactCard(result, "TEL", phones);
        maybeAppendContactCard(result, "URL", website);
        maybeAppendContactCard(result, "EMAIL", email);

        maybeAppendContactCard(result, "ADR", buildAddress(address));

        result.append("END:VCARD");
        return result.toString();
    }


    private void initializeViews(View view) {
        qrTypePhone = view.findViewById(R.id.qr_type_contact_phone);
        qrTypeEmail = view.findViewById(R.id.qr_type_contact_email);
        qrTypeCompany = view.findViewById(R.id.qr_type_contact_company);
        qrTypeJobTitle = view.findViewById(R.id.qr_type_contact_job_title);
        qrTypeAddress = view.findViewById(R.id.qr_type_contact_address);
        qrTypeName = view.findViewById(R.id.qr_type_contact_name);
        qrTypeWebsite = view.findViewById(R.id.qr_type_contact_website);
        // Starts the activity in its inVisible state, since every required field is empty right
        // after inflation.
        createQRActivity.inVisible();
    }



    // escapes backslashes, commas, semicolons and newlines before appending the vCard line
    private static void maybeAppendContactCard(StringBuilder tempCard, final String cardPrefix, final String content) {
        // Empty content adds nothing. Example: a,b;c becomes a\,b\;c, a backslash gains a second
        // backslash, and a line break becomes the two characters backslash and n, so each property
        // stays on one line. The newline pass runs second so that its added backslash is not
        // escaped again.
        if (!content.isEmpty()) {
            String encodedContent = content.replaceAll("([\\\\,;])", "\\\\$1").replaceAll("\\n", "\\\\n");
            tempCard.append(cardPrefix).append(':').append(encodedContent).append('\n');
        }

    }

    /**
     * Returns null when validation fails. Otherwise it returns the vCard text, the label Contact
     * and a title made from the name.
     */
    @Override
    public QRDetail createQr() {
        if (validateContactDetail()) {
            String contactDetail = getContactDetail(name, company, jobTitle, phone, website, email, address);
            return new QRDetail(contactDetail, "Contact", "Name: " + name);
        } else {
            return null;
        }
    }

    /**
     * Requires name, phone and address to be non-empty and the phone to pass isPhoneNumberValid.
     * Email and website are optional, but each must pass its validator when filled. Phone and
     * email are read straight from their fields, and the other five are read through
     * ToastHelper.getText.
     */
    public Boolean validateContactDetail() {
        phone = qrTypePhone.getText().toString();
        email = qrTypeEmail.getText().toString();
        name = ToastHelper.getText(qrTypeName);
        company = ToastHelper.getText(qrTypeCompany);
        jobTitle = ToastHelper.getText(qrTypeJobTitle);
        address = ToastHelper.getText(qrTypeAddress);
        website = ToastHelper.getText(qrTypeWebsite);

        // Example: name, phone and address filled, email empty and website x.org falls into the
        // third branch, which checks only the phone and the website.
        if( (! name.isEmpty()) && (! phone.isEmpty()) && (! address.isEmpty())) {
            if((! email.isEmpty()) && (! website.isEmpty())) {
                return ((Validators.validateEmail(email)) &&
                        (Validators.isPhoneNumberValid(phone)) &&
                        (Validators.isBasicallyValidURI(website)));
            } else if((! email.isEmpty()) && (website.isEmpty())) {          // there's a phone and email address present and no website
                return ((Validators.validateEmail(email)) &&
                        (Validators.isPhoneNumberValid(phone)));
            } else if((email.isEmpty()) && (! website.isEmpty())) {
                return ((Validators.isPhoneNumberValid(phone)) &&
                        (Validators.isBasicallyValidURI(website)));
            } else {
                return ((Validators.isPhoneNumberValid(phone)));
            }
        }
        else {
            return false;
        }

    }


}
