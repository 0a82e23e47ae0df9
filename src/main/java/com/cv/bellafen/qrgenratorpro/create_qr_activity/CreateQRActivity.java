/*
 * Shows a list of QR code kinds, either beside or above a form for the chosen kind, and sends that
 * form's result to EditQRActivity. The adapter's selection listener calls applyQRLayout, which
 * builds a new form, records the kind's list position in selectedIndex and puts the form in the
 * frame. The create button later asks that same form for a QRDetail. selectedIndex and the
 * adapter's extension state go into the bundle on save and are read back in onCreate before the
 * row is selected again. Forms can enable or disable the create button through CreateBtnVisible.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.qrgeneratorpro.util.QRTypes;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateBhimUpiQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateCalenderQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateContactQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateEmailQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateFacebookQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateGeoLocationQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateGooglePayQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateInstagramQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateLinkedInQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreatePhonePeQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreatePhoneQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateSMSQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateTextQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateTwitterQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateWebsiteQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateWhatsappQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateWifiQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateYoutubeQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.IconDrawable;
import unnamed.ThemeColors;

public class CreateQRActivity extends BaseActivity implements CreateBtnVisible {
    /**
     * Single-select adapter over the QRTypeItem rows that setQRTypeOptions builds.
     */
    FastItemAdapter fastItemAdapter;
    /**
     * List position of the current kind. It is 0 (TEXT) on a fresh start and restored from the
     * bundle otherwise.
     */
    int selectedIndex = 0;
    /**
     * Bundle key shared by onSaveInstanceState and the restore step in onCreate.
     */
    private static final String SELECTED_INDEX = "selectedIndex";
    /**
     * Data from the last create tap, or "" when the form returned no QRDetail.
     */
    String qrData;

    FrameLayout qrInformationFrameLayout;
    LinearLayout linearLayoutRoot;
    Button createBtn;
    RecyclerView recyclerView;
    ImageView btnBack;
    LinearLayout createLinearLayout;
    /**
     * Form currently shown in qrInformationFrameLayout. It is replaced on every selection and cast
     * to View, so each implementation must also be a View.
     */
    QRGeneratorLayout qrGeneratorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qractivity);
        // Views must be looked up before setUpUIWithConfig and the listeners below, since all of
        // them read these fields.
        initializeViews();
        setUpUIWithConfig(getResources().getConfiguration());
        applyCreateQrInsets();
        // When the root itself gains focus, no field holds focus any more, so the keyboard is
        // hidden using the root's window token.
        linearLayoutRoot.setOnFocusChangeListener((view, hasFocus) -> hideKeyboardOnFocusLoss(view, hasFocus));
        // The back arrow closes the keyboard first and then follows the normal back behaviour.
        btnBack.setOnClickListener((view) -> closeKeyboardAndGoBack(view));
        this.fastItemAdapter = new FastItemAdapter();
        // Only one row can be selected at a time, and only by a tap, not a long click.
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.withSelectOnLongClick(false);
        fastItemAdapter.withMultiSelect(false);
        // (clearItemsOnSelection) FastAdapter 3 deselects the others itself when multi-select is off
        final String jsonName = getIntent().getStringExtra("JSON_NAME");
        ArrayList<QRTypeItem> qrTypeItems = new ArrayList<>();
        setQRTypeOptions(qrTypeItems);
        // This listener is what creates qrGeneratorLayout, and the create button depends on that
        // form existing.
        fastItemAdapter.withSelectionListener((item, selected) -> applyQrLayoutForItem((QRTypeItem) item, selected));
        fastItemAdapter.set(qrTypeItems);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.fastItemAdapter);

        // The "" key prefix must match the one used in onSaveInstanceState so each extension finds
        // its own entries.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(SELECTED_INDEX);
            for (Object extension : fastItemAdapter.getExtensions()) {
                ((IAdapterExtension) extension).withSavedInstanceState(savedInstanceState, "");
            }
        }
        // Selects the restored row, or row 0; the boolean is FastAdapter's fireEvent flag.
        fastItemAdapter.select(this.selectedIndex, false);
        // jsonName is read once here, so the template stays the same for the life of the activity.
        this.createBtn.setOnClickListener((view) -> saveQrAndStartEdit(jsonName, view));
    }

    /**
     * Pads the toolbar and the bottom create area for the system bars on the sides chosen by their
     * flags. It runs again from onConfigurationChanged after the layout is rebuilt.
     */
    private void applyCreateQrInsets() {
        applySystemBarInsetPadding(findViewById(R.id.qr_edit_toolbar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.create_layout), true, false, true, true);
    }

    private void initializeViews() {
        this.createBtn = findViewById(R.id.create_qr_btn);
        this.btnBack = findViewById(R.id.create_qr_btn_back);
        btnBack.setImageDrawable(QRUtils.getIcons(this, ThemeColors.onPrimaryColor, CommunityMaterial.Icon2.cmd_keyboard_backspace));
        this.recyclerView = findViewById(R.id.create_qr_type_recycler_view);
        qrInformationFrameLayout = findViewById(R.id.qr_information);
        this.createLinearLayout = findViewById(R.id.create_layout);
        linearLayoutRoot = findViewById(R.id.linear_layout_qr_create);
    }

    /**
     * Acts only when focus is gained, not lost.
     */
    private void hideKeyboardOnFocusLoss(View view, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void closeKeyboardAndGoBack(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view's token is used only while an input is accepting text; after that the
        // screen is left either way.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        onBackPressed();
    }

    /**
     * Runs on every selection event; the selected flag is not checked, and the form is rebuilt
     * from the item each time.
     */
    private void applyQrLayoutForItem(QRTypeItem item, boolean selected) {
        applyQRLayout(qrInformationFrameLayout, item);
    }

    /**
     * An empty result stops here without any message. Otherwise it hides the keyboard and opens
     * EditQRActivity with the data, title, content and template name.
     */
    private void saveQrAndStartEdit(String templateData, View v) {
        // A form whose field is empty or invalid may give no QRDetail at all (the website form).
        QRDetail detail = qrGeneratorLayout.createQr();
        // For example, an empty website field gives null here, qrData becomes "" and the tap does
        // nothing.
        qrData = detail != null ? detail.qrData : "";
        if (!qrData.isEmpty()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            Intent intent = new Intent(this, EditQRActivity.class);
            intent.putExtra("QR_DATA", qrData);
            // Title and content come from fresh createQr calls, so they read the form as it is at
            // this tap.
            intent.putExtra("QR_TYPE_TITLE", qrGeneratorLayout.createQr().qrTypeTitle);
            intent.putExtra("QR_CONTENT", qrGeneratorLayout.createQr().qrContent);
            // TextUtils.isEmpty treats both null and "" as empty, so a launch without JSON_NAME
            // gets the default frame file.
            if(!TextUtils.isEmpty(templateData)){
                intent.putExtra("QR_JSON_TEMPLATE_DATA", templateData);
            }else {
                intent.putExtra("QR_JSON_TEMPLATE_DATA", "frame_00000.json");
            }
            startActivity(intent);
        }
    }

    /**
     * The order of the add calls fixes each kind's list position. For example, WIFI is added
     * fourth, so its position is 3, which applyQRLayout stores in selectedIndex.
     */
    private void setQRTypeOptions(List<QRTypeItem> list) {
        IconDrawable textIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_text_shadow);
        textIcon.color(ResourceHelper.getColor(R.color.orange_500));
        list.add(new QRTypeItem(QRTypes.TEXT, textIcon));
        IconDrawable emailIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_mail);
        emailIcon.color(ResourceHelper.getColor(R.color.blue_500));
        list.add(new QRTypeItem(QRTypes.EMAIL, emailIcon));
        IconDrawable phoneIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_phone);
        phoneIcon.color(ResourceHelper.getColor(R.color.blue_A700));
        list.add(new QRTypeItem(QRTypes.PHONE, phoneIcon));
        IconDrawable wifiIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_wifi);
        wifiIcon.color(ResourceHelper.getColor(R.color.light_blue_500));
        list.add(new QRTypeItem(QRTypes.WIFI, wifiIcon));
        IconDrawable contactIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon.cmd_contacts);
        contactIcon.color(ResourceHelper.getColor(R.color.green_400));
        list.add(new QRTypeItem(QRTypes.CONTACT, contactIcon));
        IconDrawable facebookIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_facebook);
        facebookIcon.color(ResourceHelper.getColor(R.color.blue_900));
        list.add(new QRTypeItem(QRTypes.FACEBOOK, facebookIcon));
        IconDrawable twitterIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_twitter);
        twitterIcon.color(ResourceHelper.getColor(R.color.blue_600));
        list.add(new QRTypeItem(QRTypes.TWITTER, twitterIcon));
        IconDrawable whatsappIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_whatsapp);
        whatsappIcon.color(ResourceHelper.getColor(R.color.green_600));
        list.add(new QRTypeItem(QRTypes.WHATSAPP, whatsappIcon));
        IconDrawable smsIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_message_text);
        smsIcon.color(ResourceHelper.getColor(R.color.yellow_500));
        list.add(new QRTypeItem(QRTypes.SMS, smsIcon));
        IconDrawable instagramIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_instagram);
        instagramIcon.color(ResourceHelper.getColor(R.color.pink_600));
        list.add(new QRTypeItem(QRTypes.INSTAGRAM, instagramIcon));
        IconDrawable linkedInIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_linkedin);
        linkedInIcon.color(ResourceHelper.getColor(R.color.blue_A700));
        list.add(new QRTypeItem(QRTypes.LINKEDIN, linkedInIcon));
        IconDrawable websiteIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon2.cmd_link);
        websiteIcon.color(ResourceHelper.getColor(R.color.blue_500));
        list.add(new QRTypeItem(QRTypes.WEBSITE, websiteIcon));
        IconDrawable calenderIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon.cmd_calendar_blank);
        calenderIcon.color(ResourceHelper.getColor(R.color.yellow_800));
        list.add(new QRTypeItem(QRTypes.CALENDER, calenderIcon));
        // These three payment options use bundled drawables as they are, without the tint given to
        // the icon-font entries.
        list.add(new QRTypeItem(QRTypes.GOOGLEPAY, ContextCompat.getDrawable(this, R.drawable.ic_google_pay)));
        list.add(new QRTypeItem(QRTypes.BHIMUPI, ContextCompat.getDrawable(this, R.drawable.ic_bhim_upi)));
        list.add(new QRTypeItem(QRTypes.PHONEPE, ContextCompat.getDrawable(this, R.drawable.ic_phonepe)));
        IconDrawable locationIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_map_marker);
        locationIcon.color(ResourceHelper.getColor(R.color.blue_600));
        list.add(new QRTypeItem(QRTypes.LOCATION, locationIcon));
        IconDrawable youtubeIcon = new IconDrawable(getApplicationContext(), CommunityMaterial.Icon3.cmd_youtube);
        youtubeIcon.color(ResourceHelper.getColor(R.color.red_900));
        list.add(new QRTypeItem(QRTypes.YOUTUBE, youtubeIcon));
    }

    /**
     * Each call builds a brand-new form, so anything typed into the previous form is lost when the
     * kind changes.
     */
    private void applyQRLayout(FrameLayout qrInformationFrameLayout, QRTypeItem item) {
        // Each index is the type's position in setQRTypeOptions; keep both in step when editing
        // either place.
        switch (item.qrType) {
            case TEXT:
                selectedIndex = 0;
                qrGeneratorLayout = new CreateTextQRCodeLayout(this, null, 0, 0);
                break;
            case EMAIL:
                selectedIndex = 1;
                qrGeneratorLayout = new CreateEmailQRCodeLayout(this, null, 0, 0);
                break;
            case WIFI:
                selectedIndex = 3;
                qrGeneratorLayout = new CreateWifiQRCodeLayout(this, null, 0, 0);
                break;
            case PHONE:
                selectedIndex = 2;
                qrGeneratorLayout = new CreatePhoneQRCodeLayout(this, null, 0, 0);
                break;
            case CONTACT:
                selectedIndex = 4;
                qrGeneratorLayout = new CreateContactQRCodeLayout(this, null, 0, 0);
                break;
            case FACEBOOK:
                selectedIndex = 5;
                qrGeneratorLayout = new CreateFacebookQRCodeLayout(this, null, 0, 0);
                break;
            case TWITTER:
                selectedIndex = 6;
                qrGeneratorLayout = new CreateTwitterQRCodeLayout(this, null, 0, 0);
                break;
            case WHATSAPP:
                selectedIndex = 7;
                qrGeneratorLayout = new CreateWhatsappQRCodeLayout(this, null, 0, 0);
                break;
            case SMS:
                selectedIndex = 8;
                qrGeneratorLayout = new CreateSMSQRCodeLayout(this, null, 0, 0);
                break;
            case INSTAGRAM:
                selectedIndex = 9;
                qrGeneratorLayout = new CreateInstagramQRCodeLayout(this, null, 0, 0);
                break;
            case LINKEDIN:
                selectedIndex = 10;
                qrGeneratorLayout = new CreateLinkedInQRCodeLayout(this, null, 0, 0);
                break;
            case WEBSITE:
                selectedIndex = 11;
                qrGeneratorLayout = new CreateWebsiteQRCodeLayout(this, null, 0, 0);
                break;
            case CALENDER:
                selectedIndex = 12;
                qrGeneratorLayout = new CreateCalenderQRCodeLayout(this, null, 0, 0);
                break;
            case PHONEPE:
                selectedIndex = 15;
                qrGeneratorLayout = new CreatePhonePeQRCodeLayout(this, null, 0, 0);
                break;
            case GOOGLEPAY:
                // GOOGLEPAY is added fourteenth, after CALENDER, so its position is 13, even
                // though QRTypes declares it after PHONEPE.
                selectedIndex = 13;
                qrGeneratorLayout = new CreateGooglePayQRCodeLayout(this, null, 0, 0);
                break;
            case BHIMUPI:
                selectedIndex = 14;
                qrGeneratorLayout = new CreateBhimUpiQRCodeLayout(this, null, 0, 0);
                break;
            case LOCATION:
                selectedIndex = 16;
                qrGeneratorLayout = new CreateGeoLocationQRCodeLayout(this, null, 0, 0);
                break;
            case YOUTUBE:
                selectedIndex = 17;
                qrGeneratorLayout = new CreateYoutubeQRCodeLayout(this, null, 0, 0);
                break;
        }
        // Clearing the frame first keeps exactly one form in it.
        qrInformationFrameLayout.removeAllViews();
        qrInformationFrameLayout.addView((View) qrGeneratorLayout);
    }

    /**
     * In landscape the list and form sit side by side, each half the display width; otherwise they
     * stack, with the list sized to its content and the form filling the rest.
     */
    private void setUpUIWithConfig(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            createLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            createLinearLayout.setWeightSum(1f);
            createLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height =ViewGroup.LayoutParams.MATCH_PARENT;
            // Half of the full display width in pixels, for example 2400 px gives 1200 px each;
            // padding is not subtracted.
            layoutParams.width = width / 2;
            recyclerView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams paramsFrameLayout = qrInformationFrameLayout.getLayoutParams();
            paramsFrameLayout.height =ViewGroup.LayoutParams.MATCH_PARENT;
            paramsFrameLayout.width = width / 2;
        } else {
            createLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            createLinearLayout.setWeightSum(1f);
            createLinearLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width =  ViewGroup.LayoutParams.MATCH_PARENT;
            recyclerView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams paramsFrameLayout = qrInformationFrameLayout.getLayoutParams();
            paramsFrameLayout.height =ViewGroup.LayoutParams.MATCH_PARENT;
            paramsFrameLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setUpUIWithConfig(newConfig);
        applyCreateQrInsets();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //add the current selection to the bundle in onSaveInstanceState
        outState.putInt(SELECTED_INDEX, selectedIndex);
        // Extensions save under the same "" prefix that onCreate reads back.
        for (Object extension : fastItemAdapter.getExtensions()) {
            ((IAdapterExtension) extension).saveInstanceState(outState, "");
        }
    }

    @Override
    public void visible() {
        // Enables the button rather than showing it; the button stays visible either way.
        this.createBtn.setEnabled(true);
    }

    @Override
    public void inVisible() {
        // A disabled button ignores taps, so saveQrAndStartEdit cannot run until visible() enables
        // it again.
        this.createBtn.setEnabled(false);
    }
}
