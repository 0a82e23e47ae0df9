/*
 * Routes many unrelated callbacks through one object: the int variant picks which body runs, and
 * the three untyped slots first, second and third hold the objects that body needs. The billing
 * handlers record acknowledged or active purchases and release a latch so a waiting caller can go
 * on, while run() either queries one product or consumes a purchase token. The other handlers
 * serve UI events: renaming a PDF, picking a page size, switching the default cloud account,
 * starting a local backup and applying a menu action. The instance methods cast the slots without
 * checks, so the constructor's variant and slot types must match the method that will be called,
 * or a ClassCastException follows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.work.DirectExecutor;

import com.afollestad.materialdialogs.DialogAction;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.activity.MoveFilesActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.firestore.Source;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.protobuf.ByteString;
import com.lowagie.text.PageSize;
import com.bellafen.globalappsmodule.billing.ProductSKUType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineStart;

/**
 * Shared callback object; {@link #variant} selects which body runs for a given callback.
 */
public final class MultiCallback implements Runnable, StringCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.mikepenz.fastadapter.listeners.OnClickListener, Preference.OnPreferenceClickListener, com.android.billingclient.api.AcknowledgePurchaseResponseListener, com.android.billingclient.api.PurchasesResponseListener {

    /**
     * Set once by a constructor; what each of the three slots holds depends on the variant and on
     * which callback method reads them.
     */
    public final Object second;
    public final Object first;
    /**
     * Selects the branch in run(), onMenuAction(), both onClick() methods and the cloud-account
     * path; handlers that do not switch on it ignore it.
     */
    public final int variant;
    public final Object third;

    /**
     * Stores the arguments as given with no validation, so a wrong type only fails later, when the
     * handler casts the slot.
     */
    public MultiCallback(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the variant at 1, the page-size branch of the dialog onClick(); note that the activity
     * goes into first and the document into second, the reverse of the parameter order.
     */
    public MultiCallback(PdfDocument3 document, AdvancePDFActivity activity, String[] pageSizes) {
        this.variant = 1;
        this.second = document;
        this.first = activity;
        this.third = pageSizes;
    }

    /**
     * Reads the slots as purchase, result pair and latch whatever the variant is; a response code
     * of 0 is the billing library's OK code.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchase = (Purchase) this.first;
        ListPair listPair = (ListPair) this.second;
        ResponseLatch countLatch = (ResponseLatch) this.third;
        int responseCode = billingResult.getResponseCode();
        String message = billingResult.getDebugMessage();
        if (responseCode == 0) {
            Log.e("BillingHelper", "Acknowledge purchase Success- " + purchase);
            // Only acknowledged purchases are collected in listPair.first, so the caller's list
            // holds just the purchases that succeeded.
            listPair.first.add(purchase);
        } else {
            Log.e("BillingHelper", "Acknowledge purchase Error- " + purchase);
            // A failed acknowledgement is logged as a billing exception built from the code and
            // debug message, and the purchase is left out of the list.
            ErrorLogger.log(BillingHelper.createBillingException(responseCode, 0, message));
        }
        // Released after either branch, so a waiter counting one release per acknowledgement is
        // not left blocked by a failure.
        countLatch.release();
    }

    @Override
    public void run() {
        int variant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        // first and second are cast to BillingHelper and String before the switch, so those casts
        // run for every variant, and variants other than 6 and 7 do nothing after them.
        BillingHelper billingHelper = (BillingHelper) this.first;
        String id = (String) secondValue;
        switch (variant) {
            case 6:
                ProductSKUType productSKUType = (ProductSKUType) thirdValue;
                // Variant 6 wraps the single product id in a one-element list because
                // queryProducts takes a list; the results go to a LockedSet built with the helper
                // and 23.
                ArrayList arrayList = new ArrayList();
                arrayList.add(id);
                billingHelper.queryProducts(arrayList, productSKUType, new LockedSet(billingHelper, 23));
                return;
            case 7:
                PurchaseResultListener threadTask2 = (PurchaseResultListener) thirdValue;
                try {
                    // Variant 7 rejects a null token before building the consume parameters; the
                    // exception goes to the listener's onError instead of propagating.
                    if (id == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    com.android.billingclient.api.ConsumeParams outputVariant = com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(id).build();
                    // The consume result reaches the listener through a DialogCallback2 that wraps
                    // it with 12.
                    billingHelper.billingClient.consumeAsync(outputVariant, new DialogCallback2(threadTask2, 12));
                    return;
                } catch (Exception e) {
                    threadTask2.onError(e);
                    return;
                }
        }
    }

    /**
     * The "suspended" flag of a purchase, read from its original JSON as the billing library keeps
     * it; unreadable JSON counts as not suspended.
     */
    public static boolean isSuspended(Purchase purchase) {
        try {
            // optBoolean yields false when the key is missing, so purchases without the field
            // count as active.
            return new org.json.JSONObject(purchase.getOriginalJson()).optBoolean("suspended");
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingHelper billingHelper = (BillingHelper) this.first;
        ArrayList activePurchases = (ArrayList) this.second;
        ResponseLatch countLatch = (ResponseLatch) this.third;
        ArrayList purchaseList = billingHelper.purchases;
        try {
            // Cleared first, so a failed, null or empty result leaves the helper's purchase list
            // empty rather than holding an earlier query's entries.
            purchaseList.clear();
            if (billingResult != null && billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
                // The helper keeps every returned purchase, but only non-suspended ones go to the
                // caller's list; for example, 3 purchases with 1 suspended leave 3 in the helper
                // and 2 in activePurchases.
                purchaseList.addAll(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    if (!isSuspended(purchase)) {
                        activePurchases.add(purchase);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            // Released in finally, so the latch opens even when copying or JSON parsing throws.
            countLatch.release();
        }
    }

    @Override
    public void onResult(String name) {
        AdvancePdfUiHelper advancePdfUiHelper = (AdvancePdfUiHelper) this.first;
        PdfDocument3 document = (PdfDocument3) this.second;
        PDFShareSaveModel.ACTION_TYPE actionType = (PDFShareSaveModel.ACTION_TYPE) this.third;
        // A null or empty name cancels the rename and leaves the document and header untouched.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String cleanName = DocScannerUtils2.sanitizeFileName(name, false);
        FolderListItem folderListItem = document.document;
        // A document backed by a folder item has its new base name saved to the database and a
        // refresh event posted; otherwise only the in-memory name changes.
        if (folderListItem != null) {
            folderListItem.baseName = cleanName;
            CVDatabaseHandler.getInstance().updateFolderDetails(folderListItem);
            StringBuilderHelper.postRefreshEvent(org.greenrobot.eventbus.EventBus.getDefault());
        } else {
            document.name = cleanName;
        }
        // The header is refreshed before any menu opens, so the menu shows the new name.
        advancePdfUiHelper.updateHeader(document);
        // The action type that led to the rename picks the follow-up menu; any other type stops
        // after the header update.
        if (actionType == PDFShareSaveModel.ACTION_TYPE.SHARE) {
            advancePdfUiHelper.showShareMenu();
            return;
        }
        if (actionType == PDFShareSaveModel.ACTION_TYPE.SAVE) {
            advancePdfUiHelper.showSaveMenu();
        } else if (actionType == PDFShareSaveModel.ACTION_TYPE.PDF_TOOL) {
            advancePdfUiHelper.showToolsMenu();
        }
    }

    /**
     * first is a list of file groups; the thumbnail comes from the first file of the first group,
     * so that group must hold at least one file.
     */
    public void showPdfResult(ArrayList sentFiles) {
        ArrayList sourceFiles = (ArrayList) this.first;
        Activity activity = (Activity) this.second;
        String[] recipients = (String[]) this.third;
        // A null or empty result means no PDF was produced, so a toast replaces the email step.
        if (sentFiles != null && !sentFiles.isEmpty()) {
            String message = ModuleAppConfig.instance.getString(R.string.sent_successfully);
            SuccessInfoModel successInfoModel = new SuccessInfoModel(message);
            if (!sourceFiles.isEmpty()) {
                successInfoModel.setThumbFile(((FileDataModel) ((ArrayList) sourceFiles.get(0)).get(0)).getFile().getPath());
            }
            ShareHelper.sendEmail(activity, sentFiles, recipients, successInfoModel);
            return;
        }
        Toast.makeText(activity, "Unable to create PDF files", Toast.LENGTH_SHORT).show();
    }

    public void onMenuAction(boolean unlocked) {
        int variant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            case 4:
                ArrayList folders = (ArrayList) firstValue;
                Activity activity = (Activity) secondValue;
                PDFOperation pdfOperation = (PDFOperation) thirdValue;
                // Marks the folders before the empty check, so an empty selection still goes
                // through markShown but opens nothing.
                LockStateHelper.markShown(folders);
                if (!folders.isEmpty()) {
                    // Variant 4 opens the compressed-PDF screen with the selected folders and the
                    // PDF operation taken from third.
                    ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity).setFolderDataModels(folders).setPdfOperation(pdfOperation));
                    return;
                }
                return;
            default:
                DocumentSelectionCallback documentSelectionCallback = (DocumentSelectionCallback) firstValue;
                ArrayList documents = (ArrayList) secondValue;
                MenuItem menuItem = (MenuItem) thirdValue;
                // Every variant other than 4 marks the documents and then hands the menu item and
                // documents back to the selection callback.
                LockStateHelper.markShown(documents);
                documentSelectionCallback.handleMenuItem(menuItem, documents);
                return;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        LocalBackupSettings.LocalBackupPreferenceFragment settingsFragment = (LocalBackupSettings.LocalBackupPreferenceFragment) this.first;
        LocalBackupManager localBackupManager = (LocalBackupManager) this.second;
        Preference backupPreference = (Preference) this.third;
        // The backup callback is tied to the fragment's refreshBackupStatus, so the status shown
        // is updated through it.
        ProgressCallback backupCallback = localBackupManager.createCallback(DLPCallbackType.BACKUP, settingsFragment::refreshBackupStatus);
        DocScannerUtils2.logFirebaseEvent("DLP_DONE_BY_USER");
        // The true flag marks this as a user-started backup, matching the event logged just
        // before.
        localBackupManager.runBackup(true, backupCallback);
        LocalBackupSettings.LocalBackupPreferenceFragment.setBackupModeSummary(backupPreference);
        // Returning false tells the preference framework the click was not handled here, so
        // default handling still runs.
        return false;
    }

    /**
     * Only variant 11 is handled; every path returns false, so FastAdapter treats the click as not
     * consumed.
     */
    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
        int variant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            case 11:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) firstValue;
                Activity activity = (Activity) secondValue;
                CloudSettingCallback accountCallback = (CloudSettingCallback) thirdValue;
                // The picker closes before the item is examined, so any row click closes it, even
                // one that changes nothing.
                dialog.dismiss();
                if (item instanceof AccountRowItem) {
                    CloudAccount cloudAccount = ((AccountRowItem) item).account;
                    if (cloudAccount != null) {
                        String defaultAccount = ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT");
                        String accountName = cloudAccount.suffix;
                        boolean sameAccount = false;
                        // The try guards against a missing default account: calling equals on a
                        // null string throws, sameAccount stays false, and the choice is treated
                        // as a new account.
                        try {
                            sameAccount = defaultAccount.equals(accountName);
                        } catch (Exception ignored) {
                        }
                        if (sameAccount) {
                            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.this_account_has_alreay_selected), Toast.LENGTH_SHORT).show();
                        } else {
                            // A new default account also turns auto-sync on and posts an event so
                            // listeners can react to the change.
                            ModuleAppConfig.instance.getPreferenceHelper().putString("DEFAULT_ACCOUNT", cloudAccount.suffix);
                            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("auto_sync", true);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new com.cv.bellafen.common.misc.UtilBusEvent.EventForDefaultCloud());
                            // The callback's own variant sets the order of steps: 3 and 4 refresh
                            // the fragment before syncing, while 5 and any other value sync, reset
                            // the sync flags, then refresh.
                            switch (accountCallback.variant) {
                                case 3: {
                                    CloudSyncSetting.SyncSettingsFragment fragment = accountCallback.fragment;
                                    fragment.refreshState();
                                    com.cv.bellafen.cloudsystem.sync.SyncScheduler.runManualSync(fragment.getActivity(), false);
                                    break;
                                }
                                case 4: {
                                    CloudSyncSetting.SyncSettingsFragment fragment = accountCallback.fragment;
                                    fragment.refreshState();
                                    com.cv.bellafen.cloudsystem.sync.SyncScheduler.runManualSync(fragment.getActivity(), false);
                                    break;
                                }
                                case 5: {
                                    CloudSyncSetting.SyncSettingsFragment fragment = accountCallback.fragment;
                                    com.cv.bellafen.cloudsystem.sync.SyncScheduler.runManualSync(fragment.getActivity(), false);
                                    com.cv.bellafen.cloudsystem.CloudSyncDialogs.resetCloudSyncFlags();
                                    fragment.refreshState();
                                    break;
                                }
                                default: {
                                    CloudSyncSetting.SyncSettingsFragment fragment = accountCallback.fragment;
                                    com.cv.bellafen.cloudsystem.sync.SyncScheduler.runManualSync(fragment.getActivity(), false);
                                    com.cv.bellafen.cloudsystem.CloudSyncDialogs.resetCloudSyncFlags();
                                    fragment.refreshState();
                                    break;
                                }
                            }
                        }
                    }
                } else if (item instanceof AddAccountRowItem) {
                    // The add-account row opens the cloud connection dialog instead of changing
                    // the default.
                    com.cv.bellafen.cloudsystem.CloudSyncDialogs.showCloudConnectionsDialog(activity);
                }
                return false;
        }
        return false;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        int variant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (variant) {
            case 1:
                DocumentMeta pageSettings = ((PdfDocument3) secondValue).filters;
                AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) firstValue;
                String[] pageSizes = (String[]) thirdValue;
                int index = dialog.getSelectedIndex();
                // Index 0 is the auto-size choice: the fixed page size is cleared and the document
                // reloaded.
                if (index == 0) {
                    pageSettings.pageSizeName = "Auto size";
                    pageSettings.pageSize = null;
                    advancePDFActivity.reloadPdfDocument(false);
                } else if (DocScannerUtils2.isValidIndex(index, pageSizes)) {
                    String sizeName = pageSizes[index];
                    if (TextUtils.isEmpty(sizeName)) {
                        // An empty entry in the size list falls back to A4.
                        sizeName = "A4";
                    }
                    // Choosing the size already in use skips the lookup and reload.
                    if (!TextUtils.equals(sizeName, pageSettings.pageSizeName)) {
                        try {
                            // The rectangle is looked up before either field is assigned, so an
                            // unknown size name throws, is logged, and leaves the current settings
                            // as they were.
                            com.lowagie.text.Rectangle rectangle = PageSize.getRectangle(sizeName);
                            pageSettings.pageSizeName = sizeName;
                            pageSettings.pageSize = rectangle;
                            advancePDFActivity.reloadPdfDocument(false);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
                break;
            case 22:
                // Variant 22 hands the rename confirmation, with its edit field and flag, to
                // HistoryFragment.
                HistoryFragment.confirmRenameDialog((HistoryFragment) firstValue, (EditText) secondValue, (DialogFlag) thirdValue, dialog, dialogAction);
                break;
            case 23:
                InternalSettingsActivity.SettingsFragment settingsFragment = (InternalSettingsActivity.SettingsFragment) firstValue;
                String[] options = (String[]) secondValue;
                FragmentActivity fragmentActivity = (FragmentActivity) thirdValue;
                try {
                    int selected = dialog.getSelectedIndex();
                    // Variant 23 ignores a selected index that falls outside the options array and
                    // passes the chosen option on to the folder count dialog.
                    if (DocScannerUtils2.isValidIndex(selected, options)) {
                        settingsFragment.showFolderCountDialog(fragmentActivity, options[selected]);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            case 26:
                LocalBackupManager localBackupManager = (LocalBackupManager) firstValue;
                BaseActivity baseActivity = (BaseActivity) secondValue;
                ProgressCallback backupCallback = (ProgressCallback) thirdValue;
                // Variant 26 opens the backup folder picker; the chosen folder comes back through
                // a BackupDialogListener built with the manager, the callback and 1.
                localBackupManager.openFolderPicker(baseActivity, new BackupDialogListener(localBackupManager, backupCallback, 1));
                break;
        }
    }
}
