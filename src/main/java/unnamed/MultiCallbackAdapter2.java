/*
 * Adapts one object to many callback interfaces: list clicks, dialog buttons, single-choice lists,
 * billing acknowledge and purchase-query responses, a Runnable, slider updates, an HTTP execute
 * interceptor and menu item selection. Each instance carries a kind and two payload objects, first
 * and second, which every callback casts to the types its call site passed in. Where one callback
 * serves several call sites, a switch on kind picks the branch, so a kind paired with payloads of
 * other types fails with ClassCastException when the callback fires. Most branches hand work on to
 * the payloads. Some update preferences or the watermark model and open follow-up menus, and
 * others start background tasks through TaskResult whose completion steps return on the UI thread
 * executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.processing.util.GLUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.FAQActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BreadCrumbModal;
import com.cv.docscanner.model.ColorFilterRadioButtonListModel;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.docscanner.model.FAQModel;
import com.cv.docscanner.model.SAFImportModel;
import com.cv.docscanner.model.SliderLabelModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.HorizontalRecyclerView;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.slider.Slider;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback object; {@code kind} selects the behaviour for callbacks that serve several call sites.
 */
public final class MultiCallbackAdapter2
        implements com.mikepenz.fastadapter.listeners.OnClickListener, StringArrayConsumer, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, Runnable, com.android.billingclient.api.AcknowledgePurchaseResponseListener, com.android.billingclient.api.PurchasesResponseListener, SliderTouchCallback, HttpExecuteInterceptor, com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice, OnItemSelectedListener {
    /**
     * Primary payload, whose runtime type depends on the callback the instance serves. For
     * example, it is the Purchase for onAcknowledgePurchaseResponse, the BillingHelper for run and
     * the result list for onQueryPurchasesResponse.
     */
    public final Object first;
    /**
     * Secondary payload, cast like first. Only intercept (the wrapped interceptor) and kind 14 of
     * onDialogItemSelected (the crop option listener) check it for null before use.
     */
    public final Object second;
    /**
     * Read only by onItemSelected (5 or other), onDialogItemSelected (14), the list onClick (13 or
     * other) and the dialog onClick (3, 17, 20 or other). Every other callback ignores it and
     * relies on first and second alone.
     */
    public final int kind;

    /**
     * The caller must pair kind with payloads of exactly the types the chosen callback casts to.
     * Nothing is checked here, so a mismatch only shows up when the callback runs.
     */
    public MultiCallbackAdapter2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 1 instance holding the activity as first and the document list as second. Kind
     * 1 matches no explicit case, so in every switch it reaches the default branch.
     */
    public MultiCallbackAdapter2(Activity activity, String path, ArrayList documents) {
        this.kind = 1;
        this.first = activity;
        this.second = documents;
    }

    /**
     * Reports the result of acknowledging one purchase. first must be the Purchase, and second a
     * UiDelegate whose target is the BillingHelper. Success hands the purchase to the helper's
     * callback. Any other response code is wrapped into a GlobalException, logged and passed to
     * the same callback as a purchase error, so exactly one of the two callback methods runs per
     * response.
     */
    @Override
    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
        Purchase purchase = (Purchase) this.first;
        BillingHelper billingManager = (BillingHelper) ((UiDelegate) this.second).target;
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Response code 0 is the Play Billing library's OK code; every other code, including
        // user-cancel or service errors, takes the error path below.
        if (responseCode == 0) {
            Log.e("BillingHelper", "Acknowledge purchase Success- " + purchase);
            billingManager.callback.onPurchased(purchase);
            return;
        }
        Log.e("BillingHelper", "Acknowledge purchase Error- " + purchase);
        // The exception carries both the numeric response code and the library's debug message, so
        // the logged error keeps the reason the acknowledge failed.
        GlobalException exception = BillingHelper.createBillingException(responseCode, 0, debugMessage);
        ErrorLogger.log(exception);
        billingManager.callback.onPurchaseError(exception);
    }

    /**
     * Starts the purchase flow for one product: first is the BillingHelper, second the
     * ProductDetails to buy. The product is stored on the helper's alreadyOwnedListener field
     * before anything else, so the field is set even when the launch below is skipped.
     */
    @Override
    public void run() {
        BillingHelper billingManager = (BillingHelper) this.first;
        com.android.billingclient.api.ProductDetails planDetails = (com.android.billingclient.api.ProductDetails) this.second;
        billingManager.alreadyOwnedListener = planDetails;
        ArrayList params = new ArrayList();
        // setProductDetails also takes the one-time offer's token when the product has one.
        params.add(com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(planDetails).build());
        // The flow parameters hold a list with a single product entry, so each run launches a
        // purchase of exactly one product.
        com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build();
        ApplyCustomTheme applyCustomTheme = billingManager.context;
        // launchBillingFlow needs an activity to host the purchase screen; with no context on the
        // helper the method returns without starting a flow.
        if (applyCustomTheme != null) {
            billingManager.billingClient.launchBillingFlow(applyCustomTheme, billingFlowParams);
        }
    }

    /**
     * Collects the purchases of one query into the shared list held in first and then releases the
     * latch in second. A caller waiting on that latch is therefore released once each expected
     * response has arrived.
     */
    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        ArrayList list = (ArrayList) this.first;
        ResponseLatch countLatch = (ResponseLatch) this.second;
        try {
            // A null result, a non-zero response code or an empty or null purchase list adds
            // nothing, but still counts as an answered query because the release below runs
            // anyway.
            if (billingResult != null) {
                try {
                    if (billingResult.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
                        list.addAll(purchases);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        } finally {
            // Release sits in finally so that an exception from addAll or a null result can never
            // leave the waiter blocked on this response.
            countLatch.release();
        }
    }

    /**
     * first is the BatchEditorActivity and second its selected documents. The passport overlay is
     * always removed first. With no modifications, the activity simply finishes. Otherwise the
     * documents' ids, passport editing mode and passport size travel to PESEditActivity inside an
     * EditorSourceDataModel. The batch editor finishes right after starting that activity.
     */
    public void onBatchEditorFinished(boolean modificationsMade) {
        BatchEditorActivity batchEditorActivity = (BatchEditorActivity) this.first;
        ArrayList selectedDocumentsList = (ArrayList) this.second;
        View view = batchEditorActivity.menuController.overlayView;
        // The overlay may never have been added, so removal is guarded to run only when the menu
        // controller holds a view.
        if (view != null) {
            batchEditorActivity.passportViewLayout.removeView(view);
        }
        if (!modificationsMade) {
            batchEditorActivity.finish();
            return;
        }
        PassportDialogState selectedPassportState = batchEditorActivity.menuController;
        float width = selectedPassportState.width;
        float height = selectedPassportState.height;
        EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
        editorSourceDataModel.setFileDataModelIds(FileDataModel.getIds(selectedDocumentsList));
        EDITING_MODE editing_mode = EDITING_MODE.PASSPORT_PHOTO_EDITING;
        editorSourceDataModel.editingMode = editing_mode;
        // The passport dimensions are floats and the casts truncate toward zero: a width of 413.9
        // becomes 413 pixels in the model.
        editorSourceDataModel.setWidth((int) width);
        editorSourceDataModel.setHeight((int) height);
        // startBatchEditorActivity is set to true on the model before it is sent under the
        // "SOURCE_IMAGE_SETTINGS" extra that PESEditActivity is started with.
        editorSourceDataModel.startBatchEditorActivity = true;
        Intent intent = new Intent(batchEditorActivity, PESEditActivity.class);
        intent.putExtra("SOURCE_IMAGE_SETTINGS", editorSourceDataModel);
        batchEditorActivity.startActivity(intent);
        batchEditorActivity.finish();
    }

    /**
     * Handles a tap in one of two option menus and always returns false. Kind 5 is the page-scale
     * menu of the compressed-PDF screen, with a FitTypeHandler as first and the menu items as
     * second. Any other kind is the watermark menu, with a WatermarkMenuHelper as first. In both
     * branches the tapped entry becomes the only selected item in the list before the choice is
     * applied.
     */
    @Override
    public boolean onItemSelected(com.mikepenz.fastadapter.IItem genericItem) {
        switch (this.kind) {
            case 5:
                FitTypeHandler scaleMenuHelper = (FitTypeHandler) this.first;
                ArrayList<com.mikepenz.fastadapter.IItem> arrayList = (ArrayList) this.second;
                // The getClass call throws NullPointerException at once when the helper is null,
                // before any preference or menu is touched.
                scaleMenuHelper.getClass();
                // A tap on anything other than an option item whose option is a ScaleTypeOptions
                // changes neither the selection nor any setting.
                if (genericItem instanceof OptionMenuItem) {
                    OptionMenuItem optionItem = (OptionMenuItem) genericItem;
                    IconMenuItem iconMenuItem = optionItem.option;
                    if (iconMenuItem instanceof ScaleTypeOptions) {
                        // Selection is decided by identity, so exactly the tapped item is marked
                        // selected and every other option item in the list is cleared.
                        for (com.mikepenz.fastadapter.IItem listItem : arrayList) {
                            if (listItem instanceof OptionMenuItem) {
                                ((OptionMenuItem) listItem).withSetSelected(listItem == optionItem);
                            }
                        }
                        ScaleTypeOptions scaleTypeOptions = (ScaleTypeOptions) iconMenuItem;
                        CompressedPdfListener compressedPdfListener = scaleMenuHelper.listener;
                        CompressedPDFActivity compressedPDFActivity = scaleMenuHelper.activity;
                        // The new option is stored before the switch, because the small-size
                        // branch reads its progress value from scaleMenuHelper.selectedOption
                        // below.
                        scaleMenuHelper.selectedOption = scaleTypeOptions;
                        switch (scaleTypeOptions) {
                            // Auto fit records that it was chosen and sets the page size
                            // preference to "Auto size". It shows an explanatory toast and
                            // recompresses immediately.
                            case SCALE_TYPE_AUTO_FIT:
                                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("SCALE_TYPE_AUTO_FIT_CLICKED_KEY", true);
                                ModuleAppConfig.instance.getPreferenceHelper().putString("pdf_page_size", "Auto size");
                                int autoSizeInfoRes = R.string.auto_size_short_info;
                                Toast.makeText(compressedPDFActivity, ModuleAppConfig.instance.getString(autoSizeInfoRes), Toast.LENGTH_LONG).show();
                                compressedPDFActivity.startCompression();
                                break;
                            // Small size does not compress here; it opens a slider instead. A page
                            // size still set to "Auto size" is first switched to A4 with a short
                            // toast, as in the branch for the other fixed scale types.
                            case SCALE_TYPE_SMALL_SIZE:
                                PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
                                String clusterId = prefs.getString("pdf_page_size");
                                if (TextUtils.equals(clusterId, "Auto size")) {
                                    ModuleAppConfig.instance.getPreferenceHelper().putString("pdf_page_size", "A4");
                                    Toast.makeText(compressedPDFActivity, R.string.page_size_set_to_a4, Toast.LENGTH_SHORT).show();
                                }
                                BottomMenuHost shapeFactory = scaleMenuHelper.menuHost;
                                int smallSizeRes = R.string.small_size;
                                String smallSizeTitle = ModuleAppConfig.instance.getString(smallSizeRes);
                                CommunityMaterial.Icon iconSet = CommunityMaterial.Icon.cmd_card_account_details_outline;
                                BottomMenuItem toolItem = new BottomMenuItem(shapeFactory, smallSizeTitle, iconSet, null, null);
                                HashMap hashMap = new HashMap();
                                int smallLabelRes = R.string.small_size;
                                String labelText = ModuleAppConfig.instance.getString(smallLabelRes);
                                // Slider labels are keyed by slider value. The ends 0.1 and 10
                                // show the small and large size texts in the highlight color. The
                                // marks 3, 5, 7, 8 and 9 show ten times their value: 30, 50, 70,
                                // 80 and 90.
                                hashMap.put(Float.valueOf(0.1f), new SliderLabelModel(labelText).highlight(true).setLabelColor(ThemeColors.highlightColor));
                                hashMap.put(Float.valueOf(3.0f), new SliderLabelModel("30").highlight(true));
                                hashMap.put(Float.valueOf(5.0f), new SliderLabelModel("50").highlight(true));
                                hashMap.put(Float.valueOf(7.0f), new SliderLabelModel("70").highlight(true));
                                hashMap.put(Float.valueOf(8.0f), new SliderLabelModel("80").highlight(true));
                                hashMap.put(Float.valueOf(9.0f), new SliderLabelModel("90").highlight(true));
                                int largeSizeRes = R.string.larg_size;
                                String titleText = ModuleAppConfig.instance.getString(largeSizeRes);
                                hashMap.put(Float.valueOf(10.0f), new SliderLabelModel(titleText).highlight(true).setLabelColor(ThemeColors.highlightColor));
                                int sliderTitleRes = R.string.small_size;
                                String sliderTitle = ModuleAppConfig.instance.getString(sliderTitleRes);
                                // The stored progress is truncated to a whole number before it
                                // becomes the slider's start value: a progress of 4.7 opens the
                                // slider at 4.0.
                                float progress = (int) scaleMenuHelper.selectedOption.getProgressValue();
                                SliderConfig sliderOption = new SliderConfig(0.1f, 10.0f, progress, sliderTitle);
                                sliderOption.labels = hashMap;
                                // With a range of 0.1 to 10 and a step of 0.1, the slider offers
                                // 100 positions: (10 - 0.1) / 0.1 = 99 steps plus the start.
                                sliderOption.stepSize = 0.1f;
                                // The slider result goes to a DialogCallback2 of kind 9 built
                                // around the scale helper; this branch itself never calls
                                // startCompression.
                                scaleMenuHelper.menuHost.showSlider(toolItem, sliderOption, new DialogCallback2(scaleMenuHelper, 9));
                                break;
                            // Default, stretch and full-page crop share one path: the same "Auto
                            // size" to A4 fallback as small size, then an immediate recompression.
                            case SCALE_TYPE_DEFAULT:
                            case SCALE_TYPE_STRETCH:
                            case SCALE_TYPE_FULL_PAGE_CROP:
                                PreferenceStore prefs2 = ModuleAppConfig.instance.getPreferenceHelper();
                                String pageSize = prefs2.getString("pdf_page_size");
                                if (TextUtils.equals(pageSize, "Auto size")) {
                                    ModuleAppConfig.instance.getPreferenceHelper().putString("pdf_page_size", "A4");
                                    Toast.makeText(compressedPDFActivity, R.string.page_size_set_to_a4, Toast.LENGTH_SHORT).show();
                                }
                                compressedPDFActivity.startCompression();
                                break;
                            default:
                                break;
                        }
                    }
                }
                return false;
            default:
                // Watermark branch. first is the helper owning the bottom menu and watermark
                // editor, and second is the list of menu entries whose selection is updated.
                WatermarkMenuHelper helper = (WatermarkMenuHelper) this.first;
                BottomMenuHost popup = helper.bottomMenu;
                ArrayList items = (ArrayList) this.second;
                // The watermark menu's entries are option items (WatermarkMenuHelper.showWatermarkMenu).
                EnumOptionItem selectedItem = (EnumOptionItem) genericItem;
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (item instanceof EnumOptionItem) {
                        EnumOptionItem menuItem = (EnumOptionItem) item;
                        menuItem.withSetSelected(menuItem == selectedItem);
                    }
                }
                // The chosen entry is mapped to its CommonMenuEnums value; the switch below and
                // the final watermarkType check both work on that value.
                CommonMenuEnums selectedOption = selectedItem.asCommonMenuEnum();
                WatermarkEditor presenter = helper.watermarkEditor;
                WaterMarkDataModel model = presenter.getWatermark();
                // No watermark disables the watermark and writes the model back. Text and image
                // enable it, write the model back and then open their own option sub-menu. Any
                // other value changes only the type check after the switch.
                switch (selectedOption) {
                    case NO_WATERMARK:
                        presenter.setWatermarkEnabled(false);
                        presenter.setWatermark(model);
                        break;
                    case TEXT_WATERMARK:
                        presenter.setWatermarkEnabled(true);
                        presenter.setWatermark(model);
                        // The model handed to the sub-menu callback is read back from the editor
                        // after setWatermark, rather than the model taken before the switch being
                        // reused.
                        WaterMarkDataModel textModel = presenter.getWatermark();
                        // The kind 1 callback is stored on the helper as well as given to the
                        // header item, so the helper holds the callback of the last sub-menu
                        // opened.
                        helper.menuCallback = new WatermarkMenuCallback(1, helper, textModel);
                        int textWatermarkRes = R.string.text_watermark;
                        String textTitle = ModuleAppConfig.instance.getString(textWatermarkRes);
                        CommunityMaterial.Icon2 textIcon = CommunityMaterial.Icon2.cmd_format_text;
                        CommunityMaterial.Icon textSaveIcon = CommunityMaterial.Icon.cmd_content_save;
                        WatermarkMenuCallback textMenuCallback = helper.menuCallback;
                        BottomMenuItem textToolItem = new BottomMenuItem(popup, textTitle, textIcon, textSaveIcon, textMenuCallback);
                        // The text sub-menu lists nine options in a fixed order: text, size,
                        // color, opacity, font, style, rotate, text style and repositioning. None
                        // of them shows a selection indicator.
                        ArrayList textMenuItems = new ArrayList();
                        OptionMenuItem textItem = new OptionMenuItem(WaterMarkTypeOptions.TEXT);
                        textItem.showIndicator = false;
                        textMenuItems.add(textItem);
                        OptionMenuItem sizeItem = new OptionMenuItem(WaterMarkTypeOptions.SIZE);
                        sizeItem.showIndicator = false;
                        textMenuItems.add(sizeItem);
                        OptionMenuItem colorItem = new OptionMenuItem(WaterMarkTypeOptions.COLOR);
                        colorItem.showIndicator = false;
                        textMenuItems.add(colorItem);
                        OptionMenuItem opacityItem = new OptionMenuItem(WaterMarkTypeOptions.OPACITY);
                        opacityItem.showIndicator = false;
                        textMenuItems.add(opacityItem);
                        OptionMenuItem fontItem = new OptionMenuItem(WaterMarkTypeOptions.FONT);
                        fontItem.showIndicator = false;
                        textMenuItems.add(fontItem);
                        OptionMenuItem styleItem = new OptionMenuItem(WaterMarkTypeOptions.STYLE);
                        styleItem.showIndicator = false;
                        textMenuItems.add(styleItem);
                        OptionMenuItem textRotateItem = new OptionMenuItem(WaterMarkTypeOptions.ROTATE);
                        textRotateItem.showIndicator = false;
                        textMenuItems.add(textRotateItem);
                        OptionMenuItem textStyleItem = new OptionMenuItem(WaterMarkTypeOptions.WATERMARK_TEXT_STYLE);
                        textStyleItem.showIndicator = false;
                        textMenuItems.add(textStyleItem);
                        OptionMenuItem textRepositionItem = new OptionMenuItem(WaterMarkTypeOptions.REPOSITIONING);
                        textRepositionItem.showIndicator = false;
                        textMenuItems.add(textRepositionItem);
                        // Taps inside the text sub-menu go to a WatermarkMenuClickListener of kind
                        // 2 built around the same helper.
                        popup.showOptions(textMenuItems, textToolItem, new WatermarkMenuClickListener(helper, 2));
                        break;
                    case IMAGE_WATERMARK:
                        presenter.setWatermarkEnabled(true);
                        presenter.setWatermark(model);
                        WaterMarkDataModel imageModel = presenter.getWatermark();
                        helper.menuCallback = new WatermarkMenuCallback(1, helper, imageModel);
                        int imageWatermarkRes = R.string.image_watermark;
                        String imageTitle = ModuleAppConfig.instance.getString(imageWatermarkRes);
                        CommunityMaterial.Icon2 imageIcon = CommunityMaterial.Icon2.cmd_image;
                        CommunityMaterial.Icon imageSaveIcon = CommunityMaterial.Icon.cmd_content_save;
                        WatermarkMenuCallback imageMenuCallback = helper.menuCallback;
                        BottomMenuItem imageToolItem = new BottomMenuItem(popup, imageTitle, imageIcon, imageSaveIcon, imageMenuCallback);
                        // The crop dialog comes from the host activity's own field: cropDialog on
                        // the compressed-PDF screen, pendingCallback on the advanced PDF screen.
                        // Any other host passes null to the image menu listener.
                        BaseActivity baseActivity = helper.activity;
                        ImageCropDialog imageCropDialog = null;
                        if (baseActivity instanceof CompressedPDFActivity) {
                            imageCropDialog = ((CompressedPDFActivity) baseActivity).cropDialog;
                        } else if (baseActivity instanceof AdvancePDFActivity) {
                            imageCropDialog = ((AdvancePDFActivity) baseActivity).pendingCallback;
                        }
                        // The image sub-menu lists ten options in a fixed order. ROTATE and
                        // REPOSITIONING are the same entries the text menu uses, and OPACITY_IMAGE
                        // and IMAGE_SIZE are separate image variants.
                        ArrayList imageMenuItems = new ArrayList();
                        OptionMenuItem addImageItem = new OptionMenuItem(WaterMarkTypeOptions.ADD_IMAGE);
                        addImageItem.showIndicator = false;
                        imageMenuItems.add(addImageItem);
                        OptionMenuItem cropItem = new OptionMenuItem(WaterMarkTypeOptions.CROP);
                        cropItem.showIndicator = false;
                        imageMenuItems.add(cropItem);
                        OptionMenuItem imageOpacityItem = new OptionMenuItem(WaterMarkTypeOptions.OPACITY_IMAGE);
                        imageOpacityItem.showIndicator = false;
                        imageMenuItems.add(imageOpacityItem);
                        OptionMenuItem imageSizeItem = new OptionMenuItem(WaterMarkTypeOptions.IMAGE_SIZE);
                        imageSizeItem.showIndicator = false;
                        imageMenuItems.add(imageSizeItem);
                        OptionMenuItem spacingItem = new OptionMenuItem(WaterMarkTypeOptions.SPACING);
                        spacingItem.showIndicator = false;
                        imageMenuItems.add(spacingItem);
                        OptionMenuItem imageStyleItem = new OptionMenuItem(WaterMarkTypeOptions.WATERMARK_IMAGE_STYLE);
                        imageStyleItem.showIndicator = false;
                        imageMenuItems.add(imageStyleItem);
                        OptionMenuItem imageRotateItem = new OptionMenuItem(WaterMarkTypeOptions.ROTATE);
                        imageRotateItem.showIndicator = false;
                        imageMenuItems.add(imageRotateItem);
                        OptionMenuItem shapeCropItem = new OptionMenuItem(WaterMarkTypeOptions.SHAPE_CROP);
                        shapeCropItem.showIndicator = false;
                        imageMenuItems.add(shapeCropItem);
                        OptionMenuItem imageRepositionItem = new OptionMenuItem(WaterMarkTypeOptions.REPOSITIONING);
                        imageRepositionItem.showIndicator = false;
                        imageMenuItems.add(imageRepositionItem);
                        OptionMenuItem countItem = new OptionMenuItem(WaterMarkTypeOptions.WATERMARK_COUNT);
                        countItem.showIndicator = false;
                        imageMenuItems.add(countItem);
                        popup.showOptions(imageMenuItems, imageToolItem, new ImageWatermarkMenuListener(helper, imageCropDialog));
                        break;
                    default:
                        break;
                }
                // The type is written and the editor redrawn only when the choice differs from the
                // model's current type. Re-selecting the active option leaves the drawing as it
                // is, even though the sub-menu above has already been reopened.
                if (selectedOption != model.watermarkType) {
                    model.watermarkType = selectedOption;
                    presenter.redraw();
                }
                return false;
        }
    }

    /**
     * first is the ColorFilterFragment and second the strength config it reads. Each call copies
     * the slider's current value into the config before refreshing, so the preview is built from
     * the new strength.
     */
    @Override
    public void onSliderUpdate(Slider slider) {
        ColorFilterFragment colorFilterFragment = (ColorFilterFragment) this.first;
        DocFilterStrengthConfig docFilterStrengthConfig = (DocFilterStrengthConfig) this.second;
        docFilterStrengthConfig.value = slider.getValue();
        colorFilterFragment.refreshPreview();
    }

    /**
     * Classifies each outgoing Drive request by HTTP method and raw URL path into the file
     * system's sync events, then runs the wrapped interceptor from second. A null wrapped
     * interceptor means only the classification happens. An IOException from the wrapped
     * interceptor propagates to the request executor.
     */
    @Override
    public void intercept(HttpRequest httpRequest) throws IOException {
        GoogleDriveFileSystem googleDriveFileSystem = (GoogleDriveFileSystem) this.first;
        HttpExecuteInterceptor httpExecuteInterceptor = (HttpExecuteInterceptor) this.second;
        googleDriveFileSystem.syncEvents.classifyPhase(httpRequest.getRequestMethod(), httpRequest.getUrl().getRawPath());
        if (httpExecuteInterceptor != null) {
            httpExecuteInterceptor.intercept(httpRequest);
        }
    }

    @Override
    public void accept(String[] strings) {
        // Kinds 1 and the DocumentSelectionCallback role are built by no file (kept in MultiCallbackAdapter2.2.java).
    }

    /**
     * Fills the FAQ list from a JSON object whose "articles" array holds one object per article. A
     * null result returns at once and leaves the progress dialog showing.
     */
    public void onFaqArticlesLoaded(Object processedData) {
        FAQActivity faqActivity = (FAQActivity) this.first;
        com.afollestad.materialdialogs.MaterialDialog progressDialog = (com.afollestad.materialdialogs.MaterialDialog) this.second;
        JSONObject results = (JSONObject) processedData;
        if (results == null) {
            return;
        }
        try {
            JSONArray jsonArray = results.getJSONArray("articles");
            // Every field is read with getString, so numeric JSON values arrive as text. The
            // position value "3" is then parsed to the int 3.
            for (int index = 0; index < jsonArray.length(); index++) {
                FAQModel faqModel = new FAQModel();
                faqModel.article_id = jsonArray.getJSONObject(index).getString("id");
                faqModel.body = jsonArray.getJSONObject(index).getString("body");
                faqModel.title = jsonArray.getJSONObject(index).getString("title");
                faqModel.html_url = jsonArray.getJSONObject(index).getString("html_url");
                faqModel.name = jsonArray.getJSONObject(index).getString("name");
                // A non-numeric position throws NumberFormatException, and a missing key throws
                // JSONException. Either one jumps to the catch: articles already added stay in the
                // list, but the dialog is not dismissed and the list is not updated.
                faqModel.position = Integer.parseInt(jsonArray.getJSONObject(index).getString("position"));
                faqModel.section_id = jsonArray.getJSONObject(index).getString("section_id");
                faqModel.url = jsonArray.getJSONObject(index).getString("url");
                faqActivity.articles.add(new FaqListItem(faqModel));
            }
            // The dialog closes and the list refreshes only after every article has been parsed.
            DocScannerUtils2.dismissSafely(progressDialog);
            FAQActivity.updateList(faqActivity);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Single-choice list callback: the item view and label text are not used, and the position
     * alone decides the outcome through onDialogItemSelected.
     */
    @Override
    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {
        return onDialogItemSelected(dialog, which);
    }

    /**
     * Only kind 14 handles a selection: first is the list of crop options and second an optional
     * listener. Any other kind returns false. A position outside the list throws
     * IndexOutOfBoundsException before anything is stored.
     */
    public boolean onDialogItemSelected(com.afollestad.materialdialogs.MaterialDialog dialog, int position) {
        switch (this.kind) {
            case 14:
                ArrayList arrayList = (ArrayList) this.first;
                CropOptionListener cropOptionListener = (CropOptionListener) this.second;
                CameraCropOptionItems cameraCropOptionItems = (CameraCropOptionItems) arrayList.get(position);
                // The option is persisted by its enum constant name, so renaming a constant
                // changes the value stored under "CAMERA_CROP_DIALOG_MANUAL_KEY".
                ModuleAppConfig.instance.getPreferenceHelper().putString("CAMERA_CROP_DIALOG_MANUAL_KEY", cameraCropOptionItems.name());
                // The preference is saved whether or not a listener exists, and true is returned
                // on both paths.
                if (cropOptionListener == null) {
                    return true;
                }
                cropOptionListener.onCropOptionChanged();
                return true;
        }
        return false;
    }

    /**
     * List click with two uses, both returning false. Kind 13 is a breadcrumb bar whose crumb at
     * the clicked index names the bucket to load. Any other kind is a list of cloud accounts shown
     * in an alert dialog, with first as that dialog and second as the sync settings fragment.
     */
    @Override
    public boolean onClick(View itemView, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem targetItem, int newIndex) {
        switch (this.kind) {
            case 13:
                BreadcrumbHelper keyTemplateBuilder = (BreadcrumbHelper) this.first;
                AppMainActivity appMainActivity = (AppMainActivity) this.second;
                ArrayList crumbs = (ArrayList) keyTemplateBuilder.pathItems;
                // The index is checked against the crumb list before use, so a stale position
                // after the path changes loads nothing instead of throwing.
                if (DocScannerUtils2.isValidIndex(newIndex, crumbs)) {
                    appMainActivity.loadContent(((BreadCrumbModal) crumbs.get(newIndex)).bucketId, false);
                }
                return false;
            default:
                androidx.appcompat.app.AlertDialog alertDialogHandle = (androidx.appcompat.app.AlertDialog) this.first;
                CloudSyncSetting.SyncSettingsFragment settingsFragment = (CloudSyncSetting.SyncSettingsFragment) this.second;
                // The account list closes on every click, even when the clicked item is not an
                // account row and no confirmation follows.
                alertDialogHandle.dismiss();
                if (targetItem instanceof AccountRowItem) {
                    CloudAccount cloudAccount = ((AccountRowItem) targetItem).account;
                    FragmentActivity activity = settingsFragment.getActivity();
                    // A fragment no longer attached to an activity returns null here, and then no
                    // confirmation is shown.
                    if (activity != null) {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        alertDialogBuilder.setTitle(R.string.cloud_remove_confirmation);
                        // The message reads "<Account>: <suffix>", a blank line, then the removal
                        // warning text.
                        String message = activity.getString(R.string.account) + ": " + cloudAccount.suffix + "\n\n"
                                + activity.getString(R.string.cloud_remove_message);
                        alertDialogBuilder.setMessage(message);
                        // Removal itself runs only from the positive button, through a listener
                        // given the account, fragment and activity; cancel uses a
                        // DialogClickAction of kind 14.
                        alertDialogBuilder.setPositiveButton(R.string.cloud_remove_account, new com.cv.bellafen.cloudsystem.RemoveAccountClickListener(cloudAccount, settingsFragment, activity));
                        alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogClickAction(14));
                        alertDialogBuilder.show();
                    }
                }
                return false;
        }
    }

    /**
     * Button callback of MaterialDialog with four uses chosen by kind: bucket deletion (3), color
     * option choice (17), PDF conversion (20), and merging or conversion of a document list (any
     * other kind).
     */
    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        switch (this.kind) {
            case 3:
                MainScreenController documentAdapter = (MainScreenController) this.first;
                BucketItem2 tagHolder = (BucketItem2) this.second;
                // Every bucket in the folder tree under the chosen bucket loses its default flag.
                // Only buckets whose flag was set are written to the database, before the view
                // reloads.
                Iterator it = ((ArrayList) MainScreenController.collectFolderTree(tagHolder.bucketId)).iterator();
                while (it.hasNext()) {
                    BucketItem2 adapterItem = (BucketItem2) it.next();
                    if (adapterItem.defaultBucket) {
                        adapterItem.defaultBucket = false;
                        adapterItem.position = adapterItem.position;
                        CVDatabaseHandler.getInstance().updateBucket(adapterItem);
                    }
                }
                documentAdapter.activity.reloadCurrentView();
                PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
                prefs.putBoolean("DELETE_REMEMBER_ME_KEY", dialog.isPromptCheckBoxChecked());
                // The value read back is the checkbox state just stored, so the delete mode
                // follows the prompt: ticked runs BucketDeleteTask with 0 and result callback 3,
                // unticked with 1 and callback 4.
                boolean rememberChoice = ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY");
                FileHelper documentActions = documentAdapter.menuActions;
                long bucketId = tagHolder.bucketId;
                if (rememberChoice) {
                    com.afollestad.materialdialogs.MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(documentActions.context);
                    BucketDeleteTask bucketDeleteTask = new BucketDeleteTask(bucketId, 0);
                    // The delete runs on the background executor; its result callback runs on the
                    // UI executor with the loading dialog, so the dialog stays up until the delete
                    // finishes.
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, bucketDeleteTask).continueWith(new DeleteResultCallback(documentActions, progressDialog, 3), TaskResult.UI_THREAD_EXECUTOR);
                    return;
                }
                com.afollestad.materialdialogs.MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(documentActions.context);
                BucketDeleteTask bucketDeleteTask = new BucketDeleteTask(bucketId, 1);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, bucketDeleteTask).continueWith(new DeleteResultCallback(documentActions, progressDialog, 4), TaskResult.UI_THREAD_EXECUTOR);
                return;
            case 17:
                com.mikepenz.fastadapter.commons.adapters.FastItemAdapter itemAdapter = (com.mikepenz.fastadapter.commons.adapters.FastItemAdapter) this.first;
                ColorOptionCallback colorOptionCallback = (ColorOptionCallback) this.second;
                // The first ColorFilterRadioButtonListModel met while iterating the selected set
                // gives the option; other item types are skipped.
                java.util.Set selections = itemAdapter.getSelectExtension().getSelectedItems();
                ColorOptionEnum optionEnum = null;
                if (selections.size() > 0) {
                    Iterator iterator = selections.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (next instanceof ColorFilterRadioButtonListModel) {
                            optionEnum = ((ColorFilterRadioButtonListModel) next).colorOptionEnum;
                            break;
                        }
                    }
                }
                // The dialog closes only when an option was found, but the callback always runs,
                // so with nothing selected it receives null and the dialog stays open.
                if (optionEnum != null) {
                    dialog.dismiss();
                }
                colorOptionCallback.onColorSelected(optionEnum);
                return;
            case 20:
                DocMenuActions fileExporter = (DocMenuActions) this.first;
                FolderListItem documentItem = (FolderListItem) this.second;
                boolean promptChecked = dialog.isPromptCheckBoxChecked();
                AppMainActivity appMainActivity = fileExporter.activity;
                // The PDF document's pages become a new scanned document named after it,
                // as the merge does for a PDF (BackgroundTask 0 over this one document); the
                // original goes unless "keep original" (the prompt) is ticked.
                ArrayList single = new ArrayList();
                single.add(documentItem);
                ProgressDialogHelper conversionProgress = new ProgressDialogHelper(appMainActivity);
                conversionProgress.show();
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new BackgroundTask(single, promptChecked, appMainActivity, 0)).continueWith(refreshWhenDone(conversionProgress, appMainActivity), TaskResult.UI_THREAD_EXECUTOR);
                // The dialog is dismissed right after the task is queued; the progress dialog
                // stays up until refreshWhenDone runs on the UI thread.
                dialog.dismiss();
                return;
            default:
                ArrayList documents = (ArrayList) this.first;
                AppMainActivity mainActivity = (AppMainActivity) this.second;
                // The checks run in order, so a list made only of PDFs never reaches the
                // scanned-document test. The PDF path has no minimum count, while both other paths
                // need at least two documents.
                if (ExportHelper.areAllPdfs(documents)) {
                    boolean promptChecked2 = dialog.isPromptCheckBoxChecked();
                    ProgressDialogHelper progress = new ProgressDialogHelper(mainActivity);
                    progress.show();
                    // The PDF files are prepared first, and the ActionRunner given to prepareFiles
                    // receives the documents, the keep-original choice and the progress dialog.
                    DocumentSelectionCallback.prepareFiles(mainActivity, documents, false, new ActionRunner(mainActivity, documents, promptChecked2, progress));
                } else if (allScanned(documents)) {
                    boolean promptChecked3 = dialog.isPromptCheckBoxChecked();
                    // With fewer than two scanned documents nothing is started, yet the dialog
                    // below is still dismissed.
                    if (documents.size() >= 2) {
                        ProgressDialogHelper progress = new ProgressDialogHelper(mainActivity);
                        progress.show();
                        BackgroundTask pptConverterTask = new BackgroundTask(documents, promptChecked3, mainActivity, 0);
                        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, pptConverterTask).continueWith(refreshWhenDone(progress, mainActivity), TaskResult.UI_THREAD_EXECUTOR);
                    }
                } else {
                    boolean promptChecked4 = dialog.isPromptCheckBoxChecked();
                    if (documents.size() >= 2) {
                        // The launcher's check before the run (ExportLauncher) exists nowhere: the
                        // merge runs straight away.
                        ActionRunner actionRunner = new ActionRunner(documents, mainActivity, null, promptChecked4);
                        actionRunner.execute();
                    }
                }
                // Reached on every path of this branch, including those where the count check
                // started nothing.
                dialog.dismiss();
                return;
        }
    }

    // True when every selected document is a scanned (page image) document.
    private static boolean allScanned(ArrayList documents) {
        for (Object document : documents) {
            if (!ExportHelper.isScannedDocument((FolderListItem) document)) {
                return false;
            }
        }
        return true;
    }

    // The end of a merge or
    // conversion, as ActionRunner's: progress closed, a failure shown, the document list refreshed.
    private static ValueMapper refreshWhenDone(ProgressDialogHelper progress, Activity activity) {
        return result -> {
            progress.dismiss();
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
            }
            MainScreenController.refreshMainList();
            return null;
        };
    }
}
