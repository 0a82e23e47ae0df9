/*
 * Backs one row in a FastAdapter list of OCR languages, such as the list OLanguageAllData builds.
 * The item holds display names, an identifier used as a file name under the tessdata directory,
 * and flags for downloaded and deletable. The holder turns these into a title, an optional size
 * line, a radio button or download icon, and an optional delete icon. Text turns white when the
 * row is shown inside NewCameraXActivity.
 */
package com.cv.docscanner.model;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.List;

import unnamed.IconFactory;
import unnamed.ErrorLogger;
import unnamed.ScannerDirectories;

public class OtherLanguageModel extends AbstractItem {

    public String oName;
    public String tName;
    /**
     * True shows the radio button and size line; false shows the download icon instead.
     */
    public boolean downloadedMode;
    /**
     * Controls the delete icon on its own, independent of downloadedMode.
     */
    public boolean isDeleteEnable = false;
    public String identifier;

    public OtherLanguageModel(String identifier, String oName, String tName, boolean downloadedMode) {
        this.oName = oName;
        this.tName = tName;
        this.downloadedMode = downloadedMode;
        this.identifier = identifier;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.single_language_item;
    }

    @Override
    public int getType() {
        return R.id.single_language_id;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Static nested holder; it keeps no reference to an item and receives the item only through
     * bindView.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<OtherLanguageModel> {
        public View view;
        public TextView tName, tsize;
        public RadioButton radioButton;
        public IconicsImageView downloadIcon;
        public IconicsImageView deleteIcon;


        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tName = view.findViewById(R.id.t_name);
            tsize = view.findViewById(R.id.t_size);
            radioButton = view.findViewById(R.id.radioButton);
            downloadIcon = view.findViewById(R.id.download_icon);
            // Icons are set once per holder because they are the same for every row; bindView only
            // toggles their visibility.
            downloadIcon.setIcon(IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon.cmd_download));
            deleteIcon = view.findViewById(R.id.delete_icon);
            deleteIcon.setIcon(IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon.cmd_delete));
        }

        /**
         * Looks for baseDir/tessdata/identifier and returns its length as a human-readable size
         * from Formatter.formatFileSize. A missing file or any exception yields null, which
         * bindView treats as no size to show.
         */
        private String getLanguageSize(OtherLanguageModel item) {
            try {
                String baseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
                File dataDir = new File(baseDir, "tessdata");
                File targetDir = new File(dataDir + File.separator + item.identifier);
                if (targetDir.exists()) {
                    return Formatter.formatFileSize(ModuleAppConfig.instance, targetDir.length());
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void bindView(OtherLanguageModel item, List<Object> payloads) {
            // White text when shown on the camera screen
            try {
                // The view's context may be a ContextWrapper around the activity or the activity
                // itself, so both are checked. A context that is not a ContextWrapper throws
                // ClassCastException, which is caught and logged so binding continues.
                ContextWrapper wrapper = (ContextWrapper) tName.getContext();
                if (wrapper.getBaseContext() instanceof NewCameraXActivity) {
                    tName.setTextColor(ResourceHelper.getColor(R.color.white));
                    tsize.setTextColor(ResourceHelper.getColor(R.color.white));
                } else if (tName.getContext() instanceof NewCameraXActivity) {
                    tName.setTextColor(ResourceHelper.getColor(R.color.white));
                    tsize.setTextColor(ResourceHelper.getColor(R.color.white));
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            // Shows the translated name followed by the original in parentheses; the German entry
            // from OLanguageAllData gives "German(German)".
            tName.setText(item.tName + "(" + item.oName + ")");
            if (item.downloadedMode) {
                radioButton.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.GONE);
                String fileSize = getLanguageSize(item);
                // TextUtils.isEmpty also covers the null returned when the file is absent.
                if (!TextUtils.isEmpty(fileSize)) {
                    tsize.setVisibility(View.VISIBLE);
                    tsize.setText("Size: " + fileSize);
                } else {
                    tsize.setVisibility(View.GONE);
                }

                ModuleAppConfig.instance.getPreferenceHelper().getString("CURRENT_OCR_LANGUAGE");
                // Not clickable, so the check mark only reflects FastAdapter's selection state,
                // which is applied just below, and not taps on the button itself.
                radioButton.setClickable(false);

                if (item.isSelected()) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }

            } else {
                // Not-downloaded rows hide the size line and radio button. Both branches set every
                // visibility explicitly because holders are recycled across rows.
                radioButton.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
                tsize.setVisibility(View.GONE);
            }

            if (item.isDeleteEnable) {
                deleteIcon.setVisibility(View.VISIBLE);
            } else {
                deleteIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void unbindView(OtherLanguageModel item) {

        }

    }

}
