/*
 * Hosts the color editor as two tabs, foreground and background, and shows one panel at a time in
 * a frame. Selecting a tab builds a fresh panel, and each new panel restores its selection from
 * the editing activity's current colors. Undo calls are passed only to the panel now shown, and
 * selectedTabIndexOfColor records which type that panel is.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQrOptions;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

import unnamed.CoroutineErrors;

public class EditColorQrCodeLayout extends LinearLayout implements EditQrOptions, UndoColor {
    private static final int[] tabTitles = new int[]{R.string.edit_qr_color_tab_title1, R.string.edit_qr_color_tab_title2};
    FrameLayout editQRColorType;
    /**
     * Index of the panel now shown, 0 for foreground and 1 for background; undoColorSelection
     * relies on it to cast editQrOptions correctly.
     */
    public int selectedTabIndexOfColor=0;
    EditQrOptions editQrOptions;
    /**
     * These three values are written only by undoColorSelection, which keeps the last state that
     * undo applied.
     */
    public String foregroundColor;
    public String backgroundColor;
    EditQRActivity editQRActivity;
    GradientColor gradientColor;
    public EditColorQrCodeLayout(Context context) {
        super(context);
    }

    public EditColorQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditColorQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditColorQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        editQRActivity = (EditQRActivity) context;
        View view = View.inflate(context, R.layout.edit_color_qr_layout,this);
        TabLayout editColorTabLayout = view.findViewById(R.id.edit_color_option);
        editQRColorType = view.findViewById(R.id.edit_qr_color_option);

        // The first panel is built before the tabs exist, so the foreground panel shows from the
        // start.
        inflateEditOptionLayout(selectedTabIndexOfColor);

        //add tabs to the tablayout
        setUpTabLayout(editColorTabLayout);
    }

    private void selectOptionTab(int selectedTab){
        inflateEditOptionLayout(selectedTab);
    }

    private void inflateEditOptionLayout(int index) {

        // Index 0 builds the foreground panel and 1 the background panel; any other index leaves
        // editQrOptions as it was and adds it again.
        switch (index){
            //inflate foreground layout
            case 0:{
                selectedTabIndexOfColor = 0;
                // The four-argument constructor is used because it is the only one that inflates
                // the panel and fills its lists; the other constructors only call super.
                editQrOptions = new EditColorForegroundQrCodeLayout(editQRActivity,null,0,0);
                break;
            }
            //inflate background layout
            case 1:{
                selectedTabIndexOfColor = 1;
                editQrOptions = new EditColorBackgroundQrCodeLayout(editQRActivity,null,0,0);
                break;
            }
        }

        //clear the views
        editQRColorType.removeAllViews();
        //add the new view
        editQRColorType.addView((View) editQrOptions);
    }

    private void setUpTabLayout(TabLayout editColorTabLayout) {
        for(int tab: tabTitles){
            Tab toolOptionTab = editColorTabLayout.newTab();
            // the tab text is resolved through the tab's parent layout
            View parent = toolOptionTab.parent;
            // Without a parent layout the method stops here, so the remaining tabs, the initial
            // selection and the listener are not set up.
            if (parent == null) {
                CoroutineErrors.throwIllegalArgumentMessage("Tab not attached to a TabLayout");
                return;
            }
            toolOptionTab.setText(parent.getResources().getText(tab));
            // Only the first tab added is marked selected, because getTabCount is 0 only on the
            // first pass.
            editColorTabLayout.addTab(toolOptionTab,editColorTabLayout.getTabCount() == 0);
        }

        // The listener is registered after this call, so this initial selection does not rebuild
        // the panel that the constructor already built.
        editColorTabLayout.getTabAt(selectedTabIndexOfColor).select();

        editColorTabLayout.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                selectOptionTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    @Override
    public void undoColorSelection(String fgColor, String bgColor, GradientColor gradientColor) {
        this.foregroundColor = fgColor;
        this.backgroundColor = bgColor;
        this.gradientColor = gradientColor;
        // Only the visible panel is updated. A panel on the hidden tab reads the activity's colors
        // when it is next built, not these values.
        if(selectedTabIndexOfColor==0){
            ((EditColorForegroundQrCodeLayout)editQrOptions).undoForegroundColor(fgColor,gradientColor);
        }else{
            ((EditColorBackgroundQrCodeLayout)editQrOptions).undoBackgroundColor(bgColor);
        }
    }
}
