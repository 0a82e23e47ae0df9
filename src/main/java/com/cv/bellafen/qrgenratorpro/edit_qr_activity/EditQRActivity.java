/*
 * Runs the QR editing screen. It builds a QRTemplateModel from the intent's content and template
 * name, renders it into a bitmap (drawn inside a frame when a template other than frame_00000.json
 * is named, plain otherwise) and shows it above a five-tab option panel. The EditQrCode callbacks
 * change the shared model and go through setQrCode, or rebuild the model for a template change, to
 * re-render and push a snapshot onto the undo list. Undo pops that list and re-renders from the
 * new last entry or from the starting template, then syncOptionPanel updates the open panel to
 * match. Saving writes the bitmap to a file, records it in the MyQR database and opens the saved
 * screen. The tab index, file timestamp, undo list and model are kept in the instance-state bundle
 * and read back after recreation.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr.EditColorQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_dots_qr.EditDotsQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_logo_qr.EditLogoQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_templates.EditTemplatesQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_text.EditTextQrCodeLayout;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.QRTemplateModel;
import com.cv.bellafen.qrgenratorpro.saved_qr.QRCodeSavedActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.ThemeColors;

public class EditQRActivity extends BaseActivity implements EditQrCode {
    /**
     * qrData is the content encoded into every render and is reassigned to the model before each
     * render; in this class qrTypeTitle and qrContent are used only to build the database record
     * on save.
     */
    String qrData, qrTypeTitle, qrContent;
    private static final String SELECTED_TAB_INDEX = "selected_tab_index";
    private static final String TIME_OF_IMAGE_CREATED = "time_of_image_created";
    private static final String UNDO_LIST = "undo_list";
    LinearLayout rootLayout;
    LinearLayout qrImageLayout;
    LinearLayout editOptionRoot;
    ImageView editQrImg;
    FrameLayout editQrType;
    /**
     * The live model that every render reads; edit callbacks change it in place, while template
     * changes and undo replace it outright.
     */
    public QRTemplateModel qrTemplateModel;
    TabLayout tabLayout;
    List<Drawable> tabIcons;
    Toolbar toolbar;
    /**
     * Entry i is the title of tab i, paired with the icon at the same index in setupTabLayout and
     * with the panel built for position i in inflateEditOptionLayout.
     */
    private static final int TAB_TITLES[] = {
            R.string.edit_qr_tab_title1,
            R.string.edit_qr_tab_title2,
            R.string.edit_qr_tab_title3,
            R.string.edit_qr_tab_title4,
            R.string.edit_qr_tab_title5
    };
    /**
     * Starting colours given to a blank model when the intent names no template or names
     * frame_00000.json.
     */
    public String foregroundColor = "#000000";
    public String backgroundColor = "#FFFFFF";
    public GradientColor gradientColor;
    /**
     * Template name from the intent; template changes never update this field, so undoing every
     * step rebuilds the model from this starting template.
     */
    public String jsonName = null;
    Activity activity;
    EditQrOptions editQrOptions;
    Bitmap qrBitmap;
    int width;
    int height;
    AppBarLayout editAppBar;
    public String textForEditTextQr;
    int selectedTabIndex = 0;
    MenuItem undoBtn;
    /**
     * Timestamp passed to saveImageToAppFile; it is fixed when the screen is created and carried
     * across recreation, so repeated saves use the same value.
     */
    long currentTimeForQRCodeName = 0L;
    /**
     * Undo history: each edit appends a snapshot taken after the change, so the last entry matches
     * the current model and the starting state is never stored. For example, edits A then B give
     * [A, B]; undo drops B and restores A; a second undo empties the list and rebuilds the start.
     */
    List<QRTemplateModel> qrTemplateModelList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qractivity);
        editOptionRoot = findViewById(R.id.edit_option_root);

        initializeViews();
        setToolbar();

        currentTimeForQRCodeName = System.currentTimeMillis();
        // A restored bundle overrides the fresh timestamp and the tab index, and a non-null
        // restored list replaces the empty history, so both survive recreation.
        if (savedInstanceState != null) {
            selectedTabIndex = savedInstanceState.getInt(SELECTED_TAB_INDEX, 0);
            currentTimeForQRCodeName = savedInstanceState.getLong(TIME_OF_IMAGE_CREATED, currentTimeForQRCodeName);
            ArrayList<QRTemplateModel> restoredList = savedInstanceState.getParcelableArrayList(UNDO_LIST);
            if (restoredList != null)
                qrTemplateModelList = restoredList;
        }

        Intent intent = getIntent();
        qrData = intent.getStringExtra("QR_DATA");
        qrTypeTitle = intent.getStringExtra("QR_TYPE_TITLE");
        qrContent = intent.getStringExtra("QR_CONTENT");
        jsonName = intent.getStringExtra("QR_JSON_TEMPLATE_DATA");

        // An empty name or frame_00000.json means no frame, so a blank model gets the default
        // colours; any other name is loaded through createQrData, which can use activity because
        // initializeViews ran first.
        if (TextUtils.isEmpty(intent.getStringExtra("QR_JSON_TEMPLATE_DATA")) || intent.getStringExtra("QR_JSON_TEMPLATE_DATA").equals("frame_00000.json")) {
            qrTemplateModel = new QRTemplateModel();
            qrTemplateModel.foreground.color = foregroundColor;
            qrTemplateModel.background.color = backgroundColor;
        } else {
            qrTemplateModel = QRUtils.createQrData(activity, intent.getStringExtra("QR_JSON_TEMPLATE_DATA"));
        }

        // Chained assignment that writes the intent's template name, null or the plain frame name
        // included, onto the model.
        jsonName = qrTemplateModel.jsonName = jsonName;
        qrTemplateModel.content = qrData;
        // A model saved in the bundle wins over the one just built from the intent, so edits
        // survive recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("template_key"))
            qrTemplateModel = QRTemplateModel.restoreFromInstanceState(savedInstanceState);

        // A frame is drawn only when the intent gave a non-empty template name and the model's
        // name is not frame_00000.json; every other case renders a plain code.
        if (!TextUtils.isEmpty(jsonName) && !qrTemplateModel.jsonName.equals("frame_00000.json"))
            qrBitmap = QRUtils.addQRCodeInFrame(this, qrTemplateModel);
        else
            qrBitmap = QRUtils.renderQRCode(this, qrTemplateModel);

        editQrImg.setImageBitmap(qrBitmap);

        // The panel has to exist before the cast below, which assumes inflateEditOptionLayout
        // built the panel type for selectedTabIndex.
        inflateEditOptionLayout(selectedTabIndex);
        setupTabLayout();
        // Same mapping as syncOptionPanel: the panel shows the model's choices, and index 4, the
        // text tab, has no matching call.
        if (selectedTabIndex == 0)
            ((EditColorQrCodeLayout) editQrOptions).undoColorSelection(qrTemplateModel.foreground.color, qrTemplateModel.background.color, this.qrTemplateModel.gradientColor);
        else if (selectedTabIndex == 1)
            ((EditTemplatesQrCodeLayout) editQrOptions).undoTemplateSelection(qrTemplateModel.jsonName);
        else if (selectedTabIndex == 2)
            ((EditDotsQrCodeLayout) editQrOptions).undoDotsSelection(qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect, qrTemplateModel.patternScale);
        else if (selectedTabIndex == 3)
            ((EditLogoQrCodeLayout) editQrOptions).undoLogoSelection(qrTemplateModel.logo.logoPath);
        // Applies the sizes for the current orientation now, because onConfigurationChanged
        // handles only later changes.
        setLayoutWithConfig(getResources().getConfiguration());

        applyEditQRInsets();
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.qr_edit_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.edit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
    }

    private void onToolbarNavigationClick(View view) {
        finish();
    }

    private void initializeViews() {
        activity = this;
        editQrImg = findViewById(R.id.edit_qr_image);
        tabLayout = findViewById(R.id.edit_qr_tab);
        rootLayout = findViewById(R.id.edit_qr_root_layout);
        qrImageLayout = findViewById(R.id.edit_qr_image_layout);
        editQrType = findViewById(R.id.edit_qr_options);
    }

    private void setupTabLayout() {

        tabIcons = new ArrayList<Drawable>();
        tabIcons.add(QRUtils.getIcons(this, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon3.cmd_palette));
        tabIcons.add(QRUtils.getIcons(this, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon3.cmd_view_dashboard));
        tabIcons.add(QRUtils.getIcons(this, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon3.cmd_qrcode_edit));
        tabIcons.add(QRUtils.getIcons(this, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon.cmd_alpha_r_circle_outline));
        tabIcons.add(QRUtils.getIcons(this, ThemeColors.iconPrimaryColor, CommunityMaterial.Icon3.cmd_text_shadow));

        // Builds five tabs, one per TAB_TITLES and tabIcons entry; the selected index gets the
        // secondary colour and the others the icon colour.
        for (int i = 0; i < 5; i++) {
            // Create a new tab with the custom tab view and add it
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(LayoutInflater.from(tab.view.getContext()).inflate(R.layout.edit_qr_custom_tab_layout, tab.view, false));
            tabLayout.addTab(tab);
            TextView tabTitle = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            tabTitle.setText(TAB_TITLES[i]);
            ImageView img = (ImageView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_icon);
            img.setImageDrawable(tabIcons.get(i));
            if (i == selectedTabIndex)
                tabTitle.setTextColor(ThemeColors.secondaryColor);
            else
                tabTitle.setTextColor(ThemeColors.iconPrimaryColor);
        }
        // Selecting before the listener is registered keeps onTabSelected from firing for the
        // starting tab, so the panel built in onCreate is not rebuilt and synced again.
        tabLayout.getTabAt(selectedTabIndex).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // inflateEditOptionLayout updates selectedTabIndex, so syncOptionPanel sees the
                // newly chosen tab and syncs its fresh panel with the model.
                inflateEditOptionLayout(tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
                textView.setTextColor(ThemeColors.secondaryColor);
                syncOptionPanel();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
                textView.setTextColor(ThemeColors.iconPrimaryColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each call builds a new panel instance and makes it the frame's only child, so state held in
     * the previous panel is dropped; positions outside 0 to 4 keep the old editQrOptions and
     * selectedTabIndex.
     */
    private void inflateEditOptionLayout(int position) {
        switch (position) {
            case 0:
                selectedTabIndex = 0;
                editQrOptions = new EditColorQrCodeLayout(activity, null, 0, 0);
                break;
            case 1:
                selectedTabIndex = 1;
                editQrOptions = new EditTemplatesQrCodeLayout(activity, null, 0, 0);
                break;

            case 2:
                selectedTabIndex = 2;
                editQrOptions = new EditDotsQrCodeLayout(activity, null, 0, 0);
                break;

            case 3:
                selectedTabIndex = 3;
                editQrOptions = new EditLogoQrCodeLayout(activity, null, 0, 0);
                break;

            case 4:
                selectedTabIndex = 4;
                editQrOptions = new EditTextQrCodeLayout(activity, null, 0, 0);
                break;
        }
        editQrType.removeAllViews();
        editQrType.addView((View) editQrOptions);

    }

    /**
     * Stores the dot style, then setQrCode writes the same three values again, re-renders and
     * records a snapshot.
     */
    @Override
    public void customizedQRDots(boolean roundedPatterns, boolean roundedRect, float patternScale) {
        qrTemplateModel.roundedPatterns = roundedPatterns;
        qrTemplateModel.roundedRect = roundedRect;
        qrTemplateModel.patternScale = patternScale;

        setQrCode(patternScale, roundedPatterns, roundedRect);
    }

    /**
     * Shared render path for every edit callback except template changes. It writes the dot
     * settings and qrData onto the model and draws inside the template frame unless the model's
     * name is empty or frame_00000.json. It then shows the bitmap and appends a snapshot taken
     * after the change, so the newest undo entry matches what is displayed.
     */
    private void setQrCode(Float patternScale, Boolean roundedPatterns, Boolean roundedRect) {
        qrTemplateModel.patternScale = patternScale;
        qrTemplateModel.content = qrData;
        qrTemplateModel.roundedPatterns = roundedPatterns;
        qrTemplateModel.roundedRect = roundedRect;

        if (TextUtils.isEmpty(qrTemplateModel.jsonName) || qrTemplateModel.jsonName.equals("frame_00000.json"))
            qrBitmap = QRUtils.renderQRCode(activity, qrTemplateModel);
        else
            qrBitmap = QRUtils.addQRCodeInFrame(activity, qrTemplateModel);

        editQrImg.setImageBitmap(qrBitmap);
        addDataForUndoMethod();
        // undoBtn is assigned in onCreateOptionsMenu; it stays visible while history exists.
        if(qrTemplateModelList.isEmpty())
            undoBtn.setVisible(false);
        else
            undoBtn.setVisible(true);

    }

    @Override
    public void customizedQRLogo(String imageData) {
        // A logo and a caption text exclude each other: setting a logo clears the text and its
        // colour, and customizeLogoText clears the logo.
        qrTemplateModel.logo.logoPath = imageData;
        qrTemplateModel.text.text = null;
        qrTemplateModel.text.textColor = null;

        setQrCode(qrTemplateModel.patternScale, qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect);
    }

    @Override
    public void customizeLogoText(String text, String colorCode) {
        qrTemplateModel.text.text = text;
        qrTemplateModel.text.textColor = colorCode;
        qrTemplateModel.logo.logoPath = null;
        setQrCode(qrTemplateModel.patternScale, qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect);
    }

    @Override
    public void customizeQRCodeTemplate(String jsonName) {
        qrTemplateModel.logo.logoPath = null;
        qrTemplateModel.text.text = null;
        qrTemplateModel.text.textColor = null;

        // frame_00000.json gives a blank model rendered plainly; any other name loads that
        // template and draws the code inside it.
        if (jsonName.equals("frame_00000.json")) {
            qrTemplateModel = new QRTemplateModel();
            qrTemplateModel.content = qrData;
            qrTemplateModel.jsonName = jsonName;
            qrBitmap = QRUtils.renderQRCode(activity, qrTemplateModel);
        } else {
            qrTemplateModel = QRUtils.createQrData(activity, jsonName);
            qrTemplateModel.content = qrData;
            qrTemplateModel.jsonName = jsonName;
            qrBitmap = QRUtils.addQRCodeInFrame(activity, qrTemplateModel);
        }

        // Records the new model, so a later undo returns to the state before the template change.
        addDataForUndoMethod();
        if(qrTemplateModelList.isEmpty())
            undoBtn.setVisible(false);
        else
            undoBtn.setVisible(true);

        editQrImg.setImageBitmap(qrBitmap);
    }

    @Override
    public void customizeQRCodeForegroundColor(String colorCode) {
        // A solid foreground and a gradient exclude each other: a solid colour nulls both gradient
        // stops, and customizeGradientColor nulls the foreground colour.
        qrTemplateModel.foreground.color = colorCode;
        qrTemplateModel.gradientColor.gradientColorOne = null;
        qrTemplateModel.gradientColor.gradientColorTwo = null;

        setQrCode(qrTemplateModel.patternScale, qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect);
    }

    @Override
    public void customizeQRCodeBackgroundColor(String colorCode) {
        // The background is independent of the foreground or gradient choice.
        qrTemplateModel.background.color = colorCode;

        setQrCode(qrTemplateModel.patternScale, qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect);
    }

    @Override
    public void customizeGradientColor(GradientColor gradientColor) {
        // Copies the three values into the model's own gradient object instead of keeping the
        // passed instance.
        qrTemplateModel.foreground.color = null;
        qrTemplateModel.gradientColor.gradientColorOne = gradientColor.gradientColorOne;
        qrTemplateModel.gradientColor.gradientColorTwo = gradientColor.gradientColorTwo;
        qrTemplateModel.gradientColor.direction = gradientColor.direction;

        setQrCode(qrTemplateModel.patternScale, qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // undoBtn is captured here and later toggled by setQrCode, customizeQRCodeTemplate and
        // undo; it starts hidden when there is no history, but stays visible after recreation with
        // a restored non-empty list.
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), activity, R.menu.qr_edit_menu, menu, false);
        undoBtn = menu.findItem(R.id.undo_qr);
        if(qrTemplateModelList.isEmpty()){
            undoBtn.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save_qr) {
            Intent intent = new Intent(activity, QRCodeSavedActivity.class);

            try {
                // Fallback for a zero timestamp; onCreate normally sets it already.
                if (currentTimeForQRCodeName == 0L)
                    currentTimeForQRCodeName = System.currentTimeMillis();

                String filePath = QRUtils.saveImageToAppFile(activity, qrBitmap, currentTimeForQRCodeName);

                // The path check stops repeated saves with the same timestamp from adding
                // duplicate database rows; an empty path adds nothing.
                if (!TextUtils.isEmpty(filePath) && !MyQRDbHandler.getInstance().checkIfFilePathExist(filePath)) {
                    MyQRData myQRData = new MyQRData(qrTypeTitle, qrContent, filePath, currentTimeForQRCodeName);
                    MyQRDbHandler.getInstance().addMyQR(myQRData);
                }
                // No file was written (the content could not be encoded, or the folder could not be
                // made), so the saved screen has nothing to show.
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(activity, getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                    return true;
                }
                intent.putExtra("QR_CODE_FILE_LOCATION", filePath);
                startActivity(intent);
                // With the text tab open, a new text panel replaces the current one and resets its
                // inputs, since syncOptionPanel has no step for that tab.
                if (selectedTabIndex == 4) {
                    inflateEditOptionLayout(selectedTabIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (itemId == R.id.undo_qr) {
            // Drops the newest snapshot, which is the state on screen; this needs a non-empty
            // list, and the item is hidden each time the list is found empty.
            qrTemplateModelList.remove(qrTemplateModelList.size()-1);
            // History is used up: rebuild the starting state from the intent's template name in
            // jsonName, not from the current template, and hide the item.
            if(qrTemplateModelList.isEmpty()){
                undoBtn.setVisible(false);
                item.setVisible(false);

                if (TextUtils.isEmpty(jsonName) || jsonName.equals("frame_00000.json")){
                    qrTemplateModel = new QRTemplateModel();
                    qrTemplateModel.content = qrData;
                    qrTemplateModel.jsonName = jsonName;
                    // Same default colours that onCreate gives a plain model.
                    qrTemplateModel.foreground.color = "#000000";
                    qrTemplateModel.background.color = "#FFFFFF";
                    qrBitmap = QRUtils.renderQRCode(activity, qrTemplateModel);
                }
                else {
                    qrTemplateModel = QRUtils.createQrData(activity, jsonName);
                    qrTemplateModel.content = qrData;
                    qrTemplateModel.jsonName = jsonName;
                    qrBitmap = QRUtils.addQRCodeInFrame(activity, qrTemplateModel);
                }

                // The starting model carries no logo or caption into later edits or into the panel
                // sync.
                qrTemplateModel.logo.logoPath = null;
                qrTemplateModel.text.text = null;
                qrTemplateModel.text.textColor = null;

            }
            else {
                // The new last entry is the state before the undone step; its copy becomes the
                // live model so that later edits work on the copy rather than the stored entry,
                // and the entry itself is used if getCopyModel returns null.
                QRTemplateModel snapshot = qrTemplateModelList.get(qrTemplateModelList.size() - 1);
                QRTemplateModel snapshotCopy = snapshot.getCopyModel();
                qrTemplateModel = snapshotCopy != null ? snapshotCopy : snapshot;
                // Same frame test as setQrCode: a frame only for a non-empty name other than
                // frame_00000.json.
                if (!TextUtils.isEmpty(qrTemplateModel.jsonName) && !qrTemplateModel.jsonName.equals("frame_00000.json")) qrBitmap = QRUtils.addQRCodeInFrame(activity, qrTemplateModel);
                else qrBitmap = QRUtils.renderQRCode(this, qrTemplateModel);
                undoBtn.setVisible(true);
            }

            // Updates the open panel to the restored model before the bitmap is shown.
            syncOptionPanel();

            editQrImg.setImageBitmap(qrBitmap);

            return true;
        } else return super.onOptionsItemSelected(item);
    }

    /** Shows the model's current choice in the open tab's option panel. */
    private void syncOptionPanel() {
        // The casts assume inflateEditOptionLayout built editQrOptions for selectedTabIndex; index
        // 4, the text tab, has no sync call, so its panel keeps its own fresh values.
        if (selectedTabIndex == 0)
            ((EditColorQrCodeLayout) editQrOptions).undoColorSelection(qrTemplateModel.foreground.color, qrTemplateModel.background.color, qrTemplateModel.gradientColor);
        else if (selectedTabIndex == 1)
            ((EditTemplatesQrCodeLayout) editQrOptions).undoTemplateSelection(qrTemplateModel.jsonName);
        else if (selectedTabIndex == 2)
            ((EditDotsQrCodeLayout) editQrOptions).undoDotsSelection(qrTemplateModel.roundedPatterns, qrTemplateModel.roundedRect, qrTemplateModel.patternScale);
        else if (selectedTabIndex == 3)
            ((EditLogoQrCodeLayout) editQrOptions).undoLogoSelection(qrTemplateModel.logo.logoPath);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs when the activity handles a configuration change itself: it redoes the layout,
        // rebuilds and re-syncs the panel for the current tab and re-applies insets, keeping the
        // model, bitmap and undo list.
        setLayoutWithConfig(newConfig);
        inflateEditOptionLayout(selectedTabIndex);
        syncOptionPanel();
        applyEditQRInsets();
        super.onConfigurationChanged(newConfig);
    }

    private void applyEditQRInsets() {
        // Padding on the toolbar container and content root, and a margin on the tab bar, keep
        // them clear of the system bars; the boolean flags choose the sides.
        applySystemBarInsetPadding(findViewById(R.id.qr_edit_toolbar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.edit_qr_root_layout), true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.edit_qr_tab), true, false, true, true);
    }

    private void setLayoutWithConfig(Configuration newConfig) {

        // Landscape places image and options side by side. The image gets a third of the screen
        // width and half its height, and its container half the width; a 2400 x 1080 display gives
        // an 800 x 540 image in a 1200-wide container.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            DisplayMetrics DM = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(DM);
            int height = DM.heightPixels;
            int width = DM.widthPixels;
            editQrImg.getLayoutParams().width = (2 * width) / 6;
            editQrImg.getLayoutParams().height = (2 * height) / 4;

            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            rootLayout.setBackground(getDrawable(R.drawable.home_background));

            qrImageLayout.setBackground(null);
            editOptionRoot.setBackground(null);
            qrImageLayout.getLayoutParams().width = width / 2;
            qrImageLayout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;

        } else {
            // Portrait stacks the image over the options at a fixed 500 x 500 pixels and moves the
            // background from the root to the two sections.
            editQrImg.getLayoutParams().height = 500;
            editQrImg.getLayoutParams().width = 500;
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams params = qrImageLayout.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            qrImageLayout.setLayoutParams(params);
            qrImageLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

            qrImageLayout.setBackground(getDrawable(R.drawable.home_background));
            editOptionRoot.setBackground(getDrawable(R.drawable.home_background));

            rootLayout.setBackground(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match what onCreate reads back; the cast holds because the list is either the
        // starting ArrayList or the one from getParcelableArrayList.
        outState.putInt(SELECTED_TAB_INDEX, selectedTabIndex);
        outState.putLong(TIME_OF_IMAGE_CREATED, currentTimeForQRCodeName);
        outState.putParcelableArrayList(UNDO_LIST, (ArrayList<? extends Parcelable>) qrTemplateModelList);
        // onCreate restores the model from this bundle only when the bundle contains template_key.
        qrTemplateModel.saveToInstanceState(outState);
    }

    /**
     * Appends what getCopyModel returns, not the live model that the callbacks keep changing; a
     * null result leaves the history unchanged.
     */
    private void addDataForUndoMethod(){
        QRTemplateModel qrTemplateModel = this.qrTemplateModel.getCopyModel();
        if (qrTemplateModel != null)
            qrTemplateModelList.add(qrTemplateModel);
    }

}
