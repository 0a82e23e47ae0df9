/*
 * Backs the share/save options card of the compressed-PDF screen: a FastAdapter item holds the
 * output type, file name, zip flag and long-image flag, and its view holder binds them to toggles
 * and switches. The holder writes user changes straight into the model, saves the file type to
 * preferences, and sets keep-original-size on the activity's ProcessingSettings, which the model
 * shares by reference. Clicks go out through ActionListener, and a paid user's long-image toggle
 * restarts compression when none is running. saveState and restoreState carry some fields across
 * recreation under keys prefixed by the action name.
 */
package com.cv.bellafen.pdfpreviewcompress.model;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.helper.FileNameCallback;
import com.cv.bellafen.common.helper.FileNameDialogHelper;
import com.cv.bellafen.common.helper.ProcessingSettings;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.DialogHelper;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.FastAdapter;

import java.io.Serializable;
import java.util.List;

import unnamed.BottomSheetMenuItem;
import unnamed.CompressedPdfActionHandler;
import unnamed.ErrorLogger;
import unnamed.OptionMenuItem;
import unnamed.SubscriptionStatus;

public class PDFShareSaveModel extends OptionMenuItem {
    /**
     * Defaults to PDF; the constructor overrides it with the last type stored in preferences.
     */
    public FileTypeEnum fileType = FileTypeEnum.PDF;
    /**
     * Null or empty means no custom name; both canSavePdf and updateFileNameSwitch test for that.
     */
    public String outputFileName = null;
    /**
     * Only carried through saveState and restoreState here.
     */
    public String userInputName;
    /**
     * Picks share or save wording and, in the holder constructor, whether the share info view
     * shows; its name also prefixes the saved-state keys.
     */
    public ACTION_TYPE action = ACTION_TYPE.SHARE;
    public boolean createZipFile = false;
    /**
     * Read only by isZipOrLongImage here.
     */
    public boolean compressFlag = false;
    public boolean createLongImage = false;
    /**
     * When non-empty, bindView shows it together with an underlined save link.
     */
    public String statusText;
    /**
     * May be null; each click handler checks for that before calling it.
     */
    public ActionListener listener;
    CompressedPDFActivity activity;
    /**
     * This is the same object as the activity's processingSettings, so the original-size switch
     * changes the activity's settings.
     */
    ProcessingSettings settings;

    public PDFShareSaveModel(CompressedPDFActivity activity) {
        this.activity = activity;
        this.settings = activity.processingSettings;
        String savedFileType = ModuleAppConfig.instance.getPreferenceHelper().getString("PDF_SS_FILE_TYPE_PREF_KEY");
        try {
            // A missing or empty stored value leaves the PDF default.
            if (!TextUtils.isEmpty(savedFileType)) {
                // valueOf throws for a name that is not a FileTypeEnum constant, and the catch
                // then keeps PDF.
                fileType = FileTypeEnum.valueOf(savedFileType);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getType() {
        return R.id.share_view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pdf_share_view;
    }

    @Override
    public PDFShareSaveViewHolder getViewHolder(View v) {
        return new PDFShareSaveViewHolder(v);
    }

    @Override
    public BottomSheetMenuItem getBSDataModel() {
        // This item has no bottom-sheet model.
        return null;
    }

    /**
     * Receives the card's share, save-link and cancel clicks.
     */
    public interface ActionListener {
        void onShare();

        void onSave();

        void onCancel();
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Non-static, so it reads the outer model's action, statusText, outputFileName, listener and
     * activity directly, alongside the model passed to bindView.
     */
    public class PDFShareSaveViewHolder extends FastAdapter.ViewHolder<PDFShareSaveModel> {

        TextView actionLabel, statusLabel, saveLinkLabel;
        View shareInfoView;
        MaterialButtonToggleGroup fileTypeToggle;
        SwitchMaterial fileNameSwitch, originalSizeSwitch, zipSwitch, longImageSwitch;
        LinearLayout pageSizeContainer;
        View pdfOptions;
        Button shareButton, cancelButton, imageButton;
        TextView pageSizeLabel;
        LinearLayout statusContainer;
        TextView pageSizeTitle;

        PDFShareSaveViewHolder(View v) {
            super(v);

            fileTypeToggle = v.findViewById(R.id.fileType);
            fileNameSwitch = v.findViewById(R.id.fileNameSwitch);
            originalSizeSwitch = v.findViewById(R.id.originalSize);
            zipSwitch = v.findViewById(R.id.createZip);
            longImageSwitch = v.findViewById(R.id.longImage);
            pdfOptions = v.findViewById(R.id.pdfOptions);

            //share information
            shareButton = v.findViewById(R.id.share);
            cancelButton = v.findViewById(R.id.cancel);
            shareInfoView = v.findViewById(R.id.shareInfoView);
            actionLabel = v.findViewById(R.id.actionLabel);
            statusLabel = v.findViewById(R.id.shareStatus);
            saveLinkLabel = v.findViewById(R.id.saveLink);
            statusContainer = v.findViewById(R.id.statusContainer);

            pageSizeContainer = v.findViewById(R.id.pdfPageSize);
            imageButton = v.findViewById(R.id.image_button);
            pageSizeLabel = v.findViewById(R.id.pageSizeButton);
            pageSizeTitle = v.findViewById(R.id.pageSizeTitle);

            // bindView never changes this, so the visibility reflects action as it was when the
            // holder was built.
            if (action == ACTION_TYPE.SHARE) {
                shareInfoView.setVisibility(View.VISIBLE);
            } else {
                shareInfoView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindView(PDFShareSaveModel model, List<Object> payloads) {

            // Builds a label from the image string followed by "(JPG)", with the suffix at half
            // size.
            String text = ResourceHelper.getString(R.string.image);
            String appendedString = text + "(JPG)";
            SpannableString spannableString = new SpannableString(appendedString);
            spannableString.setSpan(new RelativeSizeSpan(1f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.5f), text.length(), appendedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            imageButton.setText(spannableString);

            // Attached before check() below, so when check changes the selection onFileTypeChecked
            // also runs, storing the type and setting the label.
            fileTypeToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> onFileTypeChecked(model, group, checkedId, isChecked));

            if (model.fileType == FileTypeEnum.PDF) {
                fileTypeToggle.check(R.id.pdf_button);

                // Long image applies only to image output, so PDF disables and clears it and shows
                // the page-size and PDF option rows.
                longImageSwitch.setEnabled(false);
                longImageSwitch.setChecked(false);
                pageSizeContainer.setVisibility(View.VISIBLE);
                pdfOptions.setVisibility(View.VISIBLE);
            } else {
                fileTypeToggle.check(R.id.image_button);

                longImageSwitch.setEnabled(true);
                pageSizeContainer.setVisibility(View.GONE);
                pdfOptions.setVisibility(View.GONE);
            }

            // Runs before this bind sets the file-name listener, so restoring the switch from
            // outputFileName does not open the name dialog.
            updateFileNameSwitch();

            fileNameSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onFileNameToggled(model, buttonView, isChecked));

            // Falls back to A4 when no page size is stored.
            String pdfPageSizePref = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("pdf_page_size", "A4");
            pageSizeLabel.setText(pdfPageSizePref);
            pageSizeTitle.setText(ResourceHelper.getString(R.string.page_size) + ":");
            pageSizeContainer.setOnClickListener(this::onPageSizeClicked);

            // Reflects the shared ProcessingSettings, not a model field.
            originalSizeSwitch.setChecked(model.settings.keepOriginalSize);
            originalSizeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onOriginalSizeToggled(model, buttonView, isChecked));

            zipSwitch.setChecked(model.createZipFile);
            zipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onZipToggled(model, buttonView, isChecked));

            longImageSwitch.setChecked(model.createLongImage);
            longImageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onLongImageToggled(model, buttonView, isChecked));

            shareButton.setOnClickListener(this::onShareClicked);
            cancelButton.setOnClickListener(this::onCancelClicked);

            updateActionLabel();

            // With no status text the whole container is hidden and the save link keeps whatever
            // text it had; its click listener is set either way.
            if (!TextUtils.isEmpty(statusText)) {
                statusContainer.setVisibility(View.VISIBLE);
                // The label shows with the status text.
                statusLabel.setText(statusText);
                statusLabel.setVisibility(View.VISIBLE);
                // The underlined save string acts as a link to ActionListener.onSave.
                SpannableString content = new SpannableString(ResourceHelper.getString(R.string.save));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                saveLinkLabel.setText(content);
            } else {
                statusContainer.setVisibility(View.GONE);
            }
            saveLinkLabel.setOnClickListener(this::onSaveLinkClicked);
        }

        @Override
        public void unbindView(PDFShareSaveModel mDrawerItem) {

        }

        private void onFileTypeChecked(PDFShareSaveModel model, MaterialButtonToggleGroup buttonToggleGroup, int checkedId, boolean isChecked) {
            // Only checked events change state; an uncheck event matches neither branch, yet the
            // current type is still stored and the label refreshed.
            if (checkedId == R.id.pdf_button && isChecked) {
                fileNameSwitch.setEnabled(true);
                originalSizeSwitch.setEnabled(true);
                longImageSwitch.setEnabled(false);
                // If the long-image switch was on, this goes through its listener, so a paid user
                // gets createLongImage cleared and compression restarted when idle.
                longImageSwitch.setChecked(false);

                pageSizeContainer.setVisibility(View.VISIBLE);
                pdfOptions.setVisibility(View.VISIBLE);
                model.fileType = FileTypeEnum.PDF;
            } else if (checkedId == R.id.image_button && isChecked) {
                // Clearing these switches fires their listeners, so outputFileName becomes null
                // and settings.keepOriginalSize becomes false.
                fileNameSwitch.setEnabled(false);
                fileNameSwitch.setChecked(false);
                originalSizeSwitch.setEnabled(false);
                originalSizeSwitch.setChecked(false);
                longImageSwitch.setEnabled(true);

                pageSizeContainer.setVisibility(View.GONE);
                pdfOptions.setVisibility(View.GONE);
                model.fileType = FileTypeEnum.IMAGE;
            }
            if (model.fileType != null) {
                // Stored by enum name, which the constructor reads back with valueOf.
                ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SS_FILE_TYPE_PREF_KEY", model.fileType.name());
            }
            updateActionLabel();
        }

        private void onFileNameToggled(PDFShareSaveModel model, CompoundButton buttonView, boolean isChecked) {
            // Checking opens the name dialog and a name is kept only if the dialog returns one;
            // unchecking drops any custom name.
            if (isChecked) {
                pickFileName(model);
            } else {
                model.outputFileName = null;
            }
        }

        private void onPageSizeClicked(View v) {
            CompressedPdfActionHandler.showPageSizeDialog(activity, pageSizeLabel);
        }

        private static void onOriginalSizeToggled(PDFShareSaveModel model, CompoundButton buttonView, boolean isChecked) {
            model.settings.keepOriginalSize = isChecked;
        }

        private static void onZipToggled(PDFShareSaveModel model, CompoundButton buttonView, boolean isChecked) {
            model.createZipFile = isChecked;
        }

        private void onLongImageToggled(PDFShareSaveModel model, CompoundButton buttonView, boolean isChecked) {
            // Without paid features the premium dialog shows and a check is reverted, so the
            // switch cannot stay on.
            boolean isPro = SubscriptionStatus.hasPaidFeatures();
            if (isPro) {
                setLongImageEnabled(model, isChecked);
            } else {
                DialogHelper.showPremiumDialog(activity, null);
                if (isChecked) {
                    longImageSwitch.setChecked(false);
                }
            }
        }

        private void onShareClicked(View v) {
            if (listener != null) {
                listener.onShare();
            }
        }

        private void onCancelClicked(View v) {
            if (listener != null) {
                listener.onCancel();
            }
        }

        private void onSaveLinkClicked(View v) {
            if (listener != null) {
                listener.onSave();
            }
        }

        /**
         * Wording comes from the checked button and the action: PDF with SHARE gives share_as_pdf,
         * image with SAVE gives save_as_jpg, and PDF_TOOL takes the save wording. With no button
         * checked the label keeps its text.
         */
        private void updateActionLabel() {
            int checkedButtonId = fileTypeToggle.getCheckedButtonId();
            if (checkedButtonId == R.id.pdf_button) {
                if (action == ACTION_TYPE.SHARE) {
                    actionLabel.setText(R.string.share_as_pdf);
                } else {
                    actionLabel.setText(R.string.save_as_pdf);
                }
            } else if (checkedButtonId == R.id.image_button) {
                if (action == ACTION_TYPE.SHARE) {
                    actionLabel.setText(R.string.share_as_jpg);
                } else {
                    actionLabel.setText(R.string.save_as_jpg);
                }
            }
        }

        private void updateFileNameSwitch() {
            // Mirrors whether a custom name is set; null and empty both leave the switch off.
            if (TextUtils.isEmpty(outputFileName)) {
                fileNameSwitch.setChecked(false);
            } else {
                fileNameSwitch.setChecked(true);
            }
        }


        /**
         * The preview is compressed again after the flag changes (unless a run is going on), so it
         * is rebuilt with the new setting.
         */
        public void setLongImageEnabled(PDFShareSaveModel model, boolean longImage) {
            model.createLongImage = longImage;
            if (!activity.compressionRunning) {
                activity.startCompression();
            }
        }

        public void pickFileName(final PDFShareSaveModel model) {
            // On cancel the switch is unchecked, and its listener then sets outputFileName to
            // null.
            FileNameDialogHelper.showFileNameDialog(activity, new FileNameCallback() {
                @Override
                public void onFileNameEntered(String fileName) {
                    model.outputFileName = fileName;
                }

                @Override
                public void onCancel() {
                    fileNameSwitch.setChecked(false);
                }
            });
        }
    }

    /**
     * True only for PDF output with a custom name; image output or a null or empty name gives
     * false.
     */
    public boolean canSavePdf(){
        return fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(outputFileName);
    }

    // Current actions
    public enum ACTION_TYPE {
        SAVE,
        SHARE,
        PDF_TOOL
    }

    /**
     * True when either createZipFile or compressFlag is set.
     */
    public boolean isZipOrLongImage() {
        return createZipFile || compressFlag;

    }


    /**
     * A null bundle, as on first creation, leaves the fields unchanged. Keys carry the action
     * prefix, so action must match its value at saveState; for SHARE the type key is
     * SHAREPDF_SS_FILE_TYPE. Missing booleans fall back to false and a missing name to null.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                String prefix = action.name();
                Serializable fileType = savedInstanceState.getSerializable(prefix + "PDF_SS_FILE_TYPE");
                // instanceof also rejects a missing value, which keeps the current type.
                if (fileType instanceof FileTypeEnum) {
                    this.fileType = (FileTypeEnum) fileType;
                }
                this.createZipFile = savedInstanceState.getBoolean(prefix + "PDF_SS_CREATE_ZIP_FILE", false);
                this.createLongImage = savedInstanceState.getBoolean(prefix + "PDF_SS_CREATE_LONG_IMAGE", false);
                this.userInputName = savedInstanceState.getString(prefix + "PDF_SS_USER_INPUT_NAME", null);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Writes the type, both flags and userInputName under action-prefixed keys that match
     * restoreState; an exception is logged and the remaining keys are skipped.
     */
    public void saveState(Bundle outState) {
        try {
            String prefix = action.name();
            outState.putSerializable(prefix + "PDF_SS_FILE_TYPE", this.fileType);
            outState.putBoolean(prefix + "PDF_SS_CREATE_ZIP_FILE", this.createZipFile);
            outState.putBoolean(prefix + "PDF_SS_CREATE_LONG_IMAGE", this.createLongImage);
            outState.putString(prefix + "PDF_SS_USER_INPUT_NAME", this.userInputName);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

}
