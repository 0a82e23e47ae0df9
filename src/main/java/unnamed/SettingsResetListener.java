/*
 * Handles a click from a MaterialDialog in one of two modes, picked by kind. With kind 0, the
 * dialog's selected list index chooses between opening a support request and composing a feedback
 * email whose body carries device info. Any other kind dismisses the dialog and writes default
 * values back into the preference store for home screen, PDF, camera, OCR and display settings. It
 * then posts an ActivityRecreate event on the default EventBus and recreates the activity. Both
 * paths use the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * Handler for the feedback dialog and for the dialog to reset all the settings.
 */
public final class SettingsResetListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Selects the behaviour in onClick: 0 is the feedback chooser, and every other value,
     * negatives included, runs the settings reset.
     */
    public final int kind;
    /**
     * Activity from which the support request or mail intent is started, and which is recreated
     * after a reset.
     */
    public final FragmentActivity activity;

    /**
     * Stores both values as given, with no check. In the reset branch a null activity is only
     * noticed at the final recreate call, after every preference has been written.
     */
    public SettingsResetListener(final FragmentActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The which argument is ignored; only kind and, for kind 0, the dialog's selected index decide
     * the action.
     */
    @Override
    public final void onClick(final MaterialDialog dialog,
                                    final DialogAction which) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Index 0 opens a support request; any other index, whatever its value, falls to
                // the mail branch.
                if (dialog.getSelectedIndex() == 0) {
                    DeviceInfoUtils.openSupportRequest(activity);
                } else {
                    // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept that
                    // scheme.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    String subject = ModuleAppConfig.instance.getString(R.string.feedback);
                    String body = ModuleAppConfig.instance.getString(R.string.device_extra_info) + DeviceInfoUtils.getDeviceInfo();

                    // Create the mailto string
                    String uriText = "mailto:" + Uri.encode("support@feedback.example") +
                            "?subject=" + Uri.encode(subject) +
                            "&body=" + Uri.encode(body);
                    // Each part was URI-encoded, so spaces, ampersands or newlines in the device
                    // info cannot break the query string before Uri.parse reads it.
                    intent.setData(Uri.parse(uriText));
                    // If no installed app accepts the mailto intent, startActivity throws
                    // ActivityNotFoundException, which propagates out of onClick.
                    activity.startActivity(intent);
                }
                break;
            default: {
                // The dialog is closed first, before the long run of writes and the recreate.
                dialog.dismiss();
                // Every write below goes to this one store; a key written twice keeps the later
                // value.
                PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
                // The theme template is kept in the same settings store ApplyCustomTheme reads.
                prefs.putString(ApplyCustomTheme.LAST_SELECTED_THEME_TEMPLATE, "AppDefaultTheme");
                // Boolean defaults are read from bool resources, so the reset restores whatever
                // those resources declare rather than fixed literals.
                prefs.putBoolean("favourite_item_key", ResourceHelper.getBoolean(R.bool.favourite_document_visibility_dv));
                prefs.putBoolean("tool_shortcut_key", ResourceHelper.getBoolean(R.bool.tool_shortcut_visibility_dv));
                prefs.putBoolean("recent_item_key", ResourceHelper.getBoolean(R.bool.quick_access_visibility_dv));
                prefs.putBoolean("tag_item_key", ResourceHelper.getBoolean(R.bool.tab_visibility_dv));
                prefs.putBoolean("pdf_margin", ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv));
                Map pageSizes = PageSizes.pageSizes;
                prefs.putString("pdf_page_size", "A4");
                prefs.putString("LAST_SELECTED_PDF_ORIENTATION", PDFPageOrientationEnum.PORTRAIT.name());
                prefs.putBoolean("ENABLE_PDF_SEARCH_TEXT_KEY", ResourceHelper.getBoolean(R.bool.search_pdf_visibility_dv));
                // (the searchable-text flag is read from the preference each time: CoroutineContextCheck.isPdfSearchEnabled)
                prefs.putBoolean("pdf_global_watermark_key", ResourceHelper.getBoolean(R.bool.pdf_watermark_visibility_dv));
                prefs.putBoolean("pdf_global_header_footer_key", ResourceHelper.getBoolean(R.bool.pdf_header_footer_visibility_dv));
                // These text settings are cleared by writing an empty string, not by removing the
                // key.
                prefs.putString("DATE_FORMAT_KEY", "");
                prefs.putString("date_time_format", "");
                prefs.putBoolean("INIT_KEY", true);

                // DEFAULT_TAGS is written only when loadCategories returns no entries; a reset
                // with existing categories leaves its old value untouched.
                if (CategoryDbUtils.loadCategories().size() == 0) {
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DEFAULT_TAGS", true);
                }
                // exportMode is reused further down, so IMAGE_QUALITY is written twice with the
                // same HIGH_Q name.
                ExportModeEnum exportMode = ExportModeEnum.HIGH_Q;
                prefs.putString("IMAGE_QUALITY", exportMode.name());
                prefs.putString("LAST_SELECTED_COLOR_FILTER_V2", ColorOptionEnum.getDefault().name());
                prefs.putBoolean("AUTO_ADD_GALLERY_SAVE", ResourceHelper.getBoolean(R.bool.auto_save_to_gallery_visibility_dv));
                prefs.putString("CURRENT_OCR_LANGUAGE", "English");
                prefs.putBoolean("fast_ocr_key", ResourceHelper.getBoolean(R.bool.auto_ocr_recognize_text_visibility_dv));
                prefs.putString("SELECTED_LANGUAGE_KEY", "");
                prefs.putString("LOCAL_BACKUP_FOLDER_SELECTED_PATH_KEY", ""); // the picked backup folder (the one storage-access preference kept)
                prefs.putString("SEND_TO_ME_V2", "");
                // putInt takes the value before the key, the reverse of putString and putBoolean;
                // here 50 is stored under RECENT_NUMBER.
                prefs.putInt(50, "RECENT_NUMBER");
                prefs.putBoolean("SYSTEM_DEFAULT_GALLERY", ResourceHelper.getBoolean(R.bool.system_gallery_visibility_dv));
                // Enum constant names serve as preference keys, so renaming HOMESCREEN or
                // SPIRIT_LEVEL changes the key and leaves the old stored value behind.
                prefs.putBoolean(CameraSettingEnum.HOMESCREEN.name(), ResourceHelper.getBoolean(R.bool.camera_as_home_screen_visibility_dv));
                prefs.putBoolean("CAMERA_OPTION_KEY", ResourceHelper.getBoolean(R.bool.system_camera_visibility_dv));
                prefs.putBoolean("CAMERAX_VOLUME_BUTTONS_CAPTURE", ResourceHelper.getBoolean(R.bool.volume_button_capture_visibility_dv));
                prefs.putBoolean("trash_delete", ResourceHelper.getBoolean(R.bool.trash_auto_delete_in_30_days_dv));
                prefs.putBoolean("BREADCRUMB_IS_ENABLE_KEY", ResourceHelper.getBoolean(R.bool.show_breadcrumb_visibility_dv));
                //PDF Settings
                String headerTitle = PdfDefaults.sampleTitle;

                // Page Margins
                prefs.putInt(24, "PDF_SKEY_mLeft");
                // Right, top and bottom take the same 24 as the left margin written just above.
                prefs.putInt(24, "PDF_SKEY_mRight");
                prefs.putInt(24, "PDF_SKEY_mTop");
                prefs.putInt(24, "PDF_SKEY_mBottom");
                prefs.putBoolean("PDF_SKEY_isPagingEnabled", false);
                // Page Number
                prefs.putBoolean("PDF_SKEY_pageNumberSOFP", PdfDefaults.showPageNumber);
                // Page-number defaults come from PdfDefaults, and its font and location are stored
                // by enum name, not ordinal.
                prefs.putInt(PdfDefaults.pageStartNumber, "PDF_SKEY_pageStartNumber");
                prefs.putString("PDF_SKEY_pageNumberTitle", PdfDefaults.pageNumberText);
                prefs.putInt(PdfDefaults.pageNumberSize, "PDF_SKEY_pdfPageNumberTextSize");
                prefs.putString("PDF_SKEY_pageNumberFontFamily", PdfDefaults.pageNumberFont.name());
                prefs.putString("PDF_SKEY_pageNumberLocation", PageLayoutManager.PositionType.HEADER.name());
                // Computed once and shared by the page number, both header titles and both footer
                // titles, so all five colour keys get the same int.
                int defaultColor = PdfDefaults.defaultColor.getRGB();
                prefs.putInt(defaultColor, "PDF_SKEY_pageNumberColor");
                // Header
                prefs.putBoolean("PDF_SKEY_isHeaderTitleEnabled", false);
                // The header title is disabled, yet its SOFP flag, texts, sizes and colours are
                // still reset to PdfDefaults values.
                prefs.putBoolean("PDF_SKEY_headerTitleSOFP", PdfDefaults.showTitle);
                prefs.putString("PDF_SKEY_hTitle", PdfDefaults.sampleTitle);
                prefs.putInt(PdfDefaults.sampleTitleSize, "PDF_SKEY_hTitleSize");
                // One alignment value serves four keys: the header and footer titles and
                // subtitles.
                PageLayoutManager.PositionType alignment = PageLayoutManager.PositionType.ALIGN_LEFT;
                prefs.putString("PDF_SKEY_hTitleAlignment", alignment.name());
                prefs.putInt(defaultColor, "PDF_SKEY_hTitleColor");
                prefs.putString("PDF_SKEY_hSubtitle", PdfDefaults.sampleSubtitle);
                prefs.putInt(PdfDefaults.sampleSubtitleSize, "PDF_SKEY_hSubTitleSize");
                prefs.putString("PDF_SKEY_hSubTitleAlignment", alignment.name());
                prefs.putString("PDF_SKEY_hFontFamily", PdfDefaults.titleFont.name());
                prefs.putInt(PdfDefaults.marginBetweenBodyAndHeaderFooter, "PDF_SKEY_marginBTWBodyAndHF");
                prefs.putInt(defaultColor, "PDF_SKEY_hSubTitleColor");
                prefs.putBoolean("PDF_SKEY_headerOverlapOnDocument", false);
                // Footer
                prefs.putBoolean("PDF_SKEY_isFooterTitleEnabled", false);
                // The footer uses the default title and subtitle fields, not the sample ones used
                // for the header.
                prefs.putBoolean("PDF_SKEY_footerTitleSOFP", PdfDefaults.showSubtitle);
                prefs.putString("PDF_SKEY_fTitle", PdfDefaults.defaultTitle);
                prefs.putInt(PdfDefaults.defaultTitleSize, "PDF_SKEY_fTitleSize");
                prefs.putString("PDF_SKEY_fTitleAlignment", alignment.name());
                prefs.putInt(defaultColor, "PDF_SKEY_fTitleColor");
                prefs.putString("PDF_SKEY_fSubtitle", PdfDefaults.defaultSubtitle);
                prefs.putInt(PdfDefaults.defaultSubtitleSize, "PDF_SKEY_fSubTitleSize");
                prefs.putString("PDF_SKEY_fSubTitleAlignment", alignment.name());
                prefs.putInt(defaultColor, "PDF_SKEY_fSubTitleColor");
                prefs.putString("PDF_SKEY_fFontFamily", PdfDefaults.subtitleFont.name());
                prefs.putBoolean("PDF_SKEY_footerOverlapOnDocument", false);

                //Image Settings
                prefs.putString("CAMERA_CROP_DIALOG_MANUAL_KEY", CameraCropOptionItems.DISPLAY_DIALOG.name());
                prefs.putString("IMAGE_QUALITY", exportMode.name());
                // AUTO CAPTURE PREF
                prefs.putInt(2, "AUTO_CAPTURE_TIMER_KEY");
                // Spirit level is forced off, while auto capture follows its resource default.
                prefs.putBoolean(CameraSettingEnum.SPIRIT_LEVEL.name(), false);
                prefs.putBoolean("AUTO_CAPTURE_PREF_KEY", ResourceHelper.getBoolean(R.bool.camera_auto_capture_dv));
                //Reset the current OCR mode
                prefs.putString("CURRENT_OCR_MODE", "");
                // Posting on the default EventBus reaches every registered ActivityRecreate
                // subscriber; this activity is then recreated directly.
                EventBus.getDefault().post(new UtilBusEvent.ActivityRecreate());
                // Comes last, after every preference write above.
                activity.recreate();
                break;
            }
        }
    }
}
