/*
 * Export request settings that read the global watermark choice from shared preferences as soon as
 * they are built. loadFromPreferences works out the watermark type, moving an older boolean
 * preference to a type key the first time, then loads the matching watermark model through
 * loadWatermarkData and reads the search-text and header/footer flags. loadWatermarkData parses a
 * stored JSON model with Gson and falls back to an empty model tagged with the type its key
 * implies. Both need ModuleAppConfig.instance to be set before they run.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.common.model.WaterMarkDataModel;

import java.util.ArrayList;

public final class WatermarkSettings extends PdfExportRequest {
    public String text;
    public ArrayList items;
    public String label;
    public boolean hasWatermark;
    public WaterMarkDataModel watermarkData;
    public ProgressDialogHelper overlay;
    public ScaleTypeOptions scaleType;

    public WatermarkSettings() {
        super(null, null, null);
        this.scaleType = ScaleTypeOptions.SCALE_TYPE_DEFAULT;
        this.loadFromPreferences();
    }

    public WatermarkSettings(final ArrayList items, final String text, final String label) {
        super(items, text, label);
        this.scaleType = ScaleTypeOptions.SCALE_TYPE_DEFAULT;
        this.text = text;
        this.items = items;
        this.label = label;
        this.loadFromPreferences();
    }

    /**
     * Never returns null: a missing key, unparsable JSON or a null parse result each lead to a
     * fresh model.
     */
    public static WaterMarkDataModel loadWatermarkData(final String key) {
        try {
            final String json = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(key, null);
            if (json != null) {
                final WaterMarkDataModel waterMarkDataModel = new com.google.gson.Gson().fromJson(json, WaterMarkDataModel.class);
                if (waterMarkDataModel != null) {
                    return waterMarkDataModel;
                }
            }
        }
        catch (Exception ex) {
            // Parse errors are logged and fall through to the default model instead of being
            // thrown.
            ErrorLogger.log(ex);
        }
        final WaterMarkDataModel emptyModel = new WaterMarkDataModel();
        // Only the two watermark keys set a type; any other key returns a model with its default
        // watermarkType.
        if ("pdf_text_watermark_data".equals(key)) {
            emptyModel.watermarkType = CommonMenuEnums.TEXT_WATERMARK;
        }
        else if ("pdf_image_watermark_data".equals(key)) {
            emptyModel.watermarkType = CommonMenuEnums.IMAGE_WATERMARK;
        }
        return emptyModel;
    }

    public final void loadFromPreferences() {
        final PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
        final SharedPreferences prefs = store.prefs;
        String storedType = prefs.getString("pdf_global_watermark_type_key", null);
        CommonMenuEnums type;
        // An empty or missing type key sends control to the boolean key, whose default comes from
        // a resource, to choose between text and no watermark.
        if (TextUtils.isEmpty(storedType)) {
            if (prefs.getBoolean("pdf_global_watermark_key", ModuleAppConfig.instance.getResources().getBoolean(R.bool.pdf_watermark_visibility_dv))) {
                type = CommonMenuEnums.TEXT_WATERMARK;
            }
            else {
                type = CommonMenuEnums.NO_WATERMARK;
            }
            // The chosen type is written back and the boolean key removed, so later loads take the
            // else branch; for example a stored true with no type key saves TEXT_WATERMARK and
            // deletes the boolean.
            store.putString("pdf_global_watermark_type_key", type.name());
            store.remove("pdf_global_watermark_key");
        }
        else {
            type = CommonMenuEnums.fromKey(storedType);
        }
        // Every type other than NO_WATERMARK counts as having a watermark.
        this.hasWatermark = (type != CommonMenuEnums.NO_WATERMARK);
        // Cases match CommonMenuEnums ordinals, not constants, so they depend on the enum's
        // declaration order: ordinal 26 loads the image model and 27 the text model.
        switch (type.ordinal()) {
            case 26: {
                this.watermarkData = loadWatermarkData("pdf_image_watermark_data");
                // The type is set after loading, replacing whatever type the stored JSON held.
                this.watermarkData.watermarkType = CommonMenuEnums.IMAGE_WATERMARK;
                // All three branches read the same two flags from the same keys, and each ends the
                // method.
                this.ocrEnabled = prefs.getBoolean("ENABLE_PDF_SEARCH_TEXT_KEY", false);
                this.headerFooterEnabled = prefs.getBoolean("pdf_global_header_footer_key", ModuleAppConfig.instance.getResources().getBoolean(R.bool.pdf_header_footer_visibility_dv));
                return;
            }
            case 27: {
                this.watermarkData = loadWatermarkData("pdf_text_watermark_data");
                this.watermarkData.watermarkType = CommonMenuEnums.TEXT_WATERMARK;
                this.ocrEnabled = prefs.getBoolean("ENABLE_PDF_SEARCH_TEXT_KEY", false);
                this.headerFooterEnabled = prefs.getBoolean("pdf_global_header_footer_key", ModuleAppConfig.instance.getResources().getBoolean(R.bool.pdf_header_footer_visibility_dv));
                return;
            }
            default: {
                (this.watermarkData = new WaterMarkDataModel()).watermarkType = CommonMenuEnums.NO_WATERMARK;
                this.ocrEnabled = prefs.getBoolean("ENABLE_PDF_SEARCH_TEXT_KEY", false);
                this.headerFooterEnabled = prefs.getBoolean("pdf_global_header_footer_key", ModuleAppConfig.instance.getResources().getBoolean(R.bool.pdf_header_footer_visibility_dv));
            }
        }
    }
}
