package unnamed;
import unnamed.ToastHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.activity.ThemePreviewActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.AFTER_OCR_ACTION;
import com.cv.docscanner.protection.activity.SetSecurityPasswordActivity;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import org.greenrobot.eventbus.EventBus;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogActionHandler implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, ValueListener2 {
    // Selects which callback body onClick runs
    public final int caseId;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    public DialogActionHandler(CheckBox second, EditText first, StringCallback third, InputValidator fourth) {
        caseId = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    public DialogActionHandler(InternalSettingsActivity.SettingsFragment settingsFragment, EditText first, Activity fourth, String second, InputValidator third) {
        caseId = 9;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public DialogActionHandler(Object owner, BatchItem batchItem, FileDataModel fileDataModel, CheckBox checkBox, int caseId) {
        this.caseId = caseId;
        first = owner;
        third = batchItem;
        fourth = fileDataModel;
        second = checkBox;
    }

    public DialogActionHandler(Object first, Object second, Object third, Object fourth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public DialogActionHandler(OcrActionHandler first, ArrayList third, ArrayList second, AFTER_OCR_ACTION fourth) {
        caseId = 10;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public void onValue(BottomSheetMenuItem item) {
        BarcodeResultHelper helper = (BarcodeResultHelper) first;
        MenuSheet menuSheet = (MenuSheet) second;
        BottomSheetMenu bottomSheetMenu = (BottomSheetMenu) third;
        Barcode barcode = (Barcode) fourth;
        BarcodeResultHelper.dismissMenu(menuSheet);
        helper.dismissed = false;
        BSMenu menu = item.menu;
        String text = helper.text;
        NewCameraXActivity activity = helper.activity;

        if (menu == BSMenu.COPY) {
            OcrResultFragment.copyText(activity, text);
        } else if (menu == BSMenu.SHARE) {
            OcrResultFragment.shareText(activity, text);
        } else if (menu == BSMenu.CLOSE) {
            bottomSheetMenu.dismiss();
        } else {
            int messageRes;
            ModuleAppConfig config;
            if (menu == BSMenu.EMAIL) {
                Barcode.Email email = barcode.getEmail();
                try {
                    String[] strArr = new String[1];
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    strArr[0] = email.getAddress();
                    intent.putExtra("android.intent.extra.EMAIL", strArr);
                    intent.putExtra("android.intent.extra.SUBJECT", email.getSubject());
                    intent.putExtra("android.intent.extra.TEXT", email.getBody());
                    config = ModuleAppConfig.instance;
                    int email1 = R.string.email;
                    activity.startActivity(Intent.createChooser(intent, config.getString(email1)));
                    return;
                } catch (ActivityNotFoundException notFound) {
                    messageRes = R.string.activity_not_found;
                    config = ModuleAppConfig.instance;
                } catch (Exception e1) {
                    ErrorLogger.log(e1);
                    messageRes = R.string.not_found_email_app;
                    config = ModuleAppConfig.instance;
                }
            } else if (menu == BSMenu.MAP) {
                Barcode.GeoPoint geoPoint = barcode.getGeoPoint();
                try {
                    String str1 = "http://maps.google.com/maps?q=loc:" + geoPoint.getLat() + "," + geoPoint.getLng();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str1));
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException notFound) {
                    messageRes = R.string.activity_not_found;
                    config = ModuleAppConfig.instance;
                } catch (Exception e1) {
                    Toast.makeText(activity, ErrorLogger.log(e1), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (menu == BSMenu.CALL) {
                    try {
                        Uri parse = Uri.parse("tel:" + barcode.getPhone().getNumber());
                        activity.startActivity(new Intent("android.intent.action.DIAL", parse));
                        return;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                }
                if (menu == BSMenu.MESSAGE) {
                    try {
                        Uri parse = Uri.parse("smsto:" + barcode.getSms().getPhoneNumber());
                        Intent intent = new Intent("android.intent.action.SENDTO", parse);
                        intent.putExtra("sms_body", barcode.getSms().getMessage());
                        activity.startActivity(intent);
                        return;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                }
                if (menu == BSMenu.URL) {
                    String url = "";
                    if (barcode.getUrl() != null) {
                        url = barcode.getUrl().getUrl();
                    }
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            return;
                        } else {
                            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.url_not_found), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                } else if (menu == BSMenu.CALENDER) {
                    Barcode.CalendarEvent event = barcode.getCalendarEvent();
                    try {
                        int dayOfMonth = event.getStart().getDay();
                        int month = event.getStart().getMonth();
                        int year = event.getStart().getYear();
                        int hour = event.getStart().getHours();
                        int minute = event.getStart().getMinutes();
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.set(year, month - 1, dayOfMonth, hour, minute);
                        int day2 = event.getEnd().getDay();
                        int month2 = event.getEnd().getMonth();
                        int year2 = event.getEnd().getYear();
                        int hour2 = event.getEnd().getHours();
                        int minute2 = event.getEnd().getMinutes();
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.set(year2, month2 - 1, day2, hour2, minute2);
                        Intent intent = new Intent("android.intent.action.INSERT");
                        intent.setType("vnd.android.cursor.item/event");
                        intent.putExtra("title", event.getSummary());
                        intent.putExtra("description", event.getDescription());
                        intent.putExtra("eventLocation", event.getLocation());
                        intent.putExtra("beginTime", startCalendar.getTimeInMillis());
                        intent.putExtra("endTime", endCalendar.getTimeInMillis());
                        intent.putExtra("allDay", true);
                        activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        messageRes = R.string.activity_not_found;
                        config = ModuleAppConfig.instance;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                } else if (menu == BSMenu.CONTACT) {
                    Barcode.ContactInfo contactInfo = barcode.getContactInfo();
                    try {
                        Intent intent;
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(contactInfo.getName().getFirst())) {
                            sb.append(contactInfo.getName().getFirst());
                        }
                        if (!TextUtils.isEmpty(contactInfo.getName().getMiddle())) {
                            sb.append(contactInfo.getName().getMiddle());
                        }
                        if (!TextUtils.isEmpty(contactInfo.getName().getLast())) {
                            sb.append(contactInfo.getName().getLast());
                        }
                        intent = new Intent("android.intent.action.INSERT");
                        intent.setType("vnd.android.cursor.dir/contact");
                        intent.putExtra("name", sb.toString());
                        intent.putExtra("postal", contactInfo.getAddresses().get(0).getAddressLines()[0]);
                        for (Barcode.Phone phone : contactInfo.getPhones()) {
                            if (4 == phone.getType()) {
                                intent.putExtra("phone", phone.getNumber());
                                intent.putExtra("phone_type", 4);
                            } else if (2 == phone.getType()) {
                                intent.putExtra("phone", phone.getNumber());
                                intent.putExtra("phone_type", 2);
                            } else if (1 == phone.getType()) {
                                intent.putExtra("secondary_phone", phone.getNumber());
                                intent.putExtra("secondary_phone_type", 1);
                            } else if (3 == phone.getType()) {
                                intent.putExtra("tertiary_phone", phone.getNumber());
                                intent.putExtra("tertiary_phone_type", 3);
                            } else {
                                intent.putExtra("phone", phone.getNumber());
                                intent.putExtra("phone_type", 0);
                            }
                        }
                        for (Barcode.Email email2 : contactInfo.getEmails()) {
                            if (2 == email2.getType()) {
                                intent.putExtra("email", email2.getAddress());
                                intent.putExtra("email_type", 2);
                            } else if (1 == email2.getType()) {
                                intent.putExtra("secondary_email", email2.getAddress());
                                intent.putExtra("secondary_email_type", 1);
                            } else {
                                intent.putExtra("tertiary_email", email2.getAddress());
                                intent.putExtra("tertiary_email_type", 0);
                            }
                        }
                        for (Barcode.Address address : contactInfo.getAddresses()) {
                            StringBuilder sb2 = new StringBuilder();
                            for (String str : address.getAddressLines()) {
                                sb2.append(" ");
                                sb2.append(str);
                            }
                            intent.putExtra("postal", sb2.toString());
                            if (2 == address.getType()) {
                                intent.putExtra("postal_type", 2);
                            } else if (1 == address.getType()) {
                                intent.putExtra("postal_type", 1);
                            } else {
                                intent.putExtra("postal_type", 0);
                            }
                        }
                        intent.putExtra("company", contactInfo.getOrganization());
                        activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException notFound) {
                        messageRes = R.string.activity_not_found;
                        config = ModuleAppConfig.instance;
                    } catch (Exception e1) {
                        ErrorLogger.log(e1);
                        return;
                    }
                } else {
                    return;
                }
            }
            ToastHelper.showToast(config, messageRes, activity, 0);
        }
    }

    public void onClick(MaterialDialog dialog, DialogAction action) {
        switch (this.caseId) {
            case 0: {
                FileDeleteHelper deleteHelper = (FileDeleteHelper) first;
                CheckBox rememberBox = (CheckBox) second;
                ArrayList files = (ArrayList) third;
                Activity activity = (Activity) fourth;
                PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                preferenceStore.putBoolean("DELETE_REMEMBER_ME_KEY", rememberBox.isChecked());
                if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY")) {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);
                    DeleteFilesTask deleteTask = new DeleteFilesTask(deleteHelper, files);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, deleteTask).continueWith(new DeleteFilesCallback(progressDialog, activity, files, 0), TaskResult.UI_THREAD_EXECUTOR);
                } else {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);
                    FileListTask listTask = new FileListTask(0, files);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, listTask).continueWith(new FileListCallback(progressDialog, activity, files), TaskResult.UI_THREAD_EXECUTOR);
                }
                return;
            }
            case 1: {
                CropSelection cropSelection = (CropSelection) first;
                EditText editText = (EditText) second;
                InputValidator inputValidator = (InputValidator) third;
                RadioButton radioButton = (RadioButton) fourth;
                ImageActivity imageActivity = (ImageActivity) cropSelection.primary;
                String valueOf = String.valueOf(editText.getText());
                int pageNumber = 0;

                try {
                    pageNumber = Integer.parseInt(valueOf);
                } catch (Exception ignored) {
                }
                int pageIndex = pageNumber - 1;
                inputValidator.hideKeyboard(editText);
                dialog.dismiss();
                ArrayList all = imageActivity.repository.getAll(FileDataModel.class);
                boolean isChecked = radioButton.isChecked();
                MaterialDialog showProgressDialog = DocScannerUtils2.showLoadingDialog((ImageActivity) cropSelection.primary);
                CropTask cropTask = new CropTask(cropSelection, pageIndex, all, isChecked);

                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, cropTask).continueWith(new ResultHandler2(3, cropSelection, showProgressDialog), TaskResult.UI_THREAD_EXECUTOR);
                imageActivity.refresh();
                return;
            }
            case 4: {
                PreferenceStore p = ModuleAppConfig.instance.getPreferenceHelper();
                p.putBoolean("NAME_UPDATE_IN_APP", ((CheckBox) second).isChecked());
                ((StringCallback) third).onResult(String.valueOf(((EditText) first).getText()));
                ((InputValidator) fourth).hideKeyboard((EditText) first);
                return;
            }
            case 5: {
                ImageListMenuHandler menuHandler = (ImageListMenuHandler) first;
                BatchItem batchItem = (BatchItem) third;
                FileDataModel fileDataModel = (FileDataModel) fourth;

                CheckBox checkBox = (CheckBox) second;
                BatchEditorActivity batchEditorActivity = menuHandler.activity;
                batchEditorActivity.imageList.remove(batchItem);
                menuHandler.refreshItems();
                if (fileDataModel != null) {
                    try {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DELETE_REMEMBER_ME_KEY", checkBox.isChecked());
                        if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY")) {
                            CVDatabaseHandler.getInstance().deleteImage(fileDataModel);
                        } else {
                            AppUtils3.deleteImageFiles(fileDataModel);
                        }
                        menuHandler.chip.setText(" " + (menuHandler.pager.getCurrentItem() + 1) + "/" + batchEditorActivity.imageList.size() + " ");
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
                        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
                        if (menuHandler.items.size() == 0) {
                            batchEditorActivity.finish();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(batchEditorActivity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 6: {
                FavoriteActivity favoriteActivity = (FavoriteActivity) first;
                CheckBox rememberBox = (CheckBox) second;
                ArrayList files = (ArrayList) third;
                ArrayList dbFiles = (ArrayList) fourth;
                PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                preferenceStore.putBoolean("DELETE_REMEMBER_ME_KEY", rememberBox.isChecked());
                dialog.dismiss();
                boolean remember = ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY");
                FileDeleteHelper deleteHelper = favoriteActivity.deleteHelper;
                if (remember) {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(deleteHelper.activity);
                    FavoriteDeleteTask deleteTask = new FavoriteDeleteTask(deleteHelper, files, dbFiles, 1);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, deleteTask).continueWith(new FavoriteDeleteCallback(deleteHelper, progressDialog, 1), TaskResult.UI_THREAD_EXECUTOR);
                } else {
                    MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(deleteHelper.activity);
                    FavoriteDeleteTask deleteTask = new FavoriteDeleteTask(deleteHelper, files, dbFiles, 0);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, deleteTask).continueWith(new FavoriteDeleteCallback(deleteHelper, progressDialog, 0), TaskResult.UI_THREAD_EXECUTOR);
                }
                return;
            }
            case 8: {
                BatchImageListFragment fragment = (BatchImageListFragment) first;
                BatchItem batchItem = (BatchItem) third;
                FileDataModel fileDataModel = (FileDataModel) fourth;

                CheckBox checkBox = (CheckBox) second;
                if ((BatchEditorActivity) fragment.getActivity() != null) {
                    ((BatchEditorActivity) fragment.getActivity()).imageList.remove(batchItem);
                    fragment.refreshPagerItems();
                    try {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DELETE_REMEMBER_ME_KEY", checkBox.isChecked());
                        if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("DELETE_REMEMBER_ME_KEY")) {
                            CVDatabaseHandler.getInstance().deleteImage(fileDataModel);
                        } else {
                            AppUtils3.deleteImageFiles(fileDataModel);
                        }
                        fragment.documentCountChip.setText(" " + (fragment.viewPager.getCurrentItem() + 1) + "/" + ((BatchEditorActivity) fragment.getActivity()).imageList.size() + " ");
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
                        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                        EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
                        if (fragment.pagerItems.size() == 0) {
                            ((BatchEditorActivity) fragment.getActivity()).finish();
                        }
                    } catch (Exception ex) {
                        Toast.makeText((BatchEditorActivity) fragment.getActivity(), R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 9: {
                EditText editText = (EditText) first;
                Activity activity = (Activity) fourth;
                String type = (String) second;
                InputValidator inputValidator = (InputValidator) third;
                String input = editText.getText().toString();
                if (!TextUtils.isEmpty(input) && input.contains("_")) {
                    try {
                        String[] counts = input.split("_");
                        if (!TextUtils.equals(type, "TXT") && counts.length >= 3) {
                            InternalSettingsActivity.SettingsFragment.showFolderCreationConfirm(Integer.parseInt(counts[0]), Integer.parseInt(counts[1]),
                                    Integer.parseInt(counts[2]), activity, type);
                        } else {
                            if (!TextUtils.equals(type, "TXT") || counts.length < 2) {
                                InternalSettingsActivity.SettingsFragment.showConfirmDialog(activity,
                                        "Please enter count in this format (folder_Document_Page:2_3_5)",
                                        new DismissListener(9));
                                return;
                            }
                            InternalSettingsActivity.SettingsFragment.showFolderCreationConfirm(Integer.parseInt(counts[0]), Integer.parseInt(counts[1]), 0,
                                    activity, type);
                        }
                    } catch (Throwable t) {
                        InternalSettingsActivity.SettingsFragment.showConfirmDialog(activity,
                                "Please enter count in this format (folder_Document_Page:2_3_5)", new DismissListener(9));
                        return;
                    }
                    inputValidator.hideKeyboard(editText);
                    dialog.dismiss();
                } else {
                    InternalSettingsActivity.SettingsFragment.showConfirmDialog(activity,
                            "Please enter count in this format (folder_Document_Page:2_3_5)", new DismissListener(9));
                }
                return;
            }
            case 10: {
                OcrActionHandler ocrActionHandler = (OcrActionHandler) first;
                ArrayList files = (ArrayList) third;
                ArrayList selectedFiles = (ArrayList) second;
                AFTER_OCR_ACTION afterOcrAction = (AFTER_OCR_ACTION) fourth;
                ProgressDialogHelper progressHelper = new ProgressDialogHelper(ocrActionHandler.context);
                progressHelper.show();
                OcrTextTask ocrTask = new OcrTextTask(progressHelper, selectedFiles);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, ocrTask).continueWith(new OcrResultCallback(ocrActionHandler, progressHelper, files, afterOcrAction, selectedFiles), TaskResult.UI_THREAD_EXECUTOR);
                dialog.dismiss();
                return;
            }
            case 11: {
                ShortcutHandler shortcutHandler = (ShortcutHandler) first;
                EditText tupleNumberEditText = (EditText) second;
                MultiPurposeHolder holder = (MultiPurposeHolder) third;
                ShortcutListener listener = (ShortcutListener) fourth;
                dialog.dismiss();
                shortcutHandler.enteredText = tupleNumberEditText.getText().toString();
                shortcutHandler.apply((Activity) shortcutHandler.context, holder, listener);
                return;
            }
            case 12: {
                EditText answerText1 = (EditText) first;
                EditText answerText2 = (EditText) second;
                SecurityProfile folderPasswordConfig = (SecurityProfile) third;
                Activity act = (Activity) fourth;
                String answerHex1 = ScanUtils.sha1Hex(answerText1.getText().toString());
                String answerHex2 = ScanUtils.sha1Hex(answerText2.getText().toString());
                if (TextUtils.equals(answerHex1, folderPasswordConfig.answer1) && TextUtils.equals(answerHex2, folderPasswordConfig.answer2)) {
                    act.startActivity(new Intent(act, SetSecurityPasswordActivity.class));
                } else {
                    Toast.makeText(act, R.string.answers_not_matched, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 14: {
                final SettingsNativeActivity.SettingsFragment settingsFragment = (SettingsNativeActivity.SettingsFragment) first;
                InputValidator inputValidator = (InputValidator) second;
                EditText editText = (EditText) third;
                Activity activity = (Activity) fourth;

                inputValidator.hideKeyboard(editText);
                dialog.dismiss();
                String password = editText.getText().toString();
                editText.getText().clear();
                boolean matches = false;
                try {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
                    matches = MessageDigest.isEqual(InternalSettingsActivity.encodedData, digest);
                } catch (NoSuchAlgorithmException e) {
                    ErrorLogger.log(e);
                }
                if (matches) {
                    InternalSettingsActivity.settingsUnlocked = true;
                    activity.startActivity(new Intent(activity, InternalSettingsActivity.class));
                } else {
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                    dialogBuilder.title(R.string.error);
                    dialogBuilder.content("The password you have entered is incorrect. \n \nPlease try again!");

                    dialogBuilder.cancelable(false);
                    dialogBuilder.canceledOnTouchOutside(false);

                    dialogBuilder.negativeText(R.string.cancel);
                    dialogBuilder.onNegative((d, w) -> { });
                    dialogBuilder.positiveText(R.string.retry);
                    dialogBuilder.onPositive(new ActionHandler(25, settingsFragment, activity));
                    dialogBuilder.show();
                }
                return;
            }
            default: {
                ViewModeDialog viewModeDialog = (ViewModeDialog) first;
                Switch switchMaterial = (Switch) second;
                RadioButton radioButton2 = (RadioButton) third;
                String str = (String) fourth;
                ToastHelper.showToast(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.click_list_view));

                ViewLayout viewLayout = switchMaterial.isChecked() ? radioButton2.isChecked() ? ViewLayout.LIST_VIEW_COMPACT : ViewLayout.GRID_VIEW_COMPAT : radioButton2.isChecked() ? ViewLayout.LIST_VIEW : ViewLayout.GRID_VIEW;
                ActivityUtils.saveFavoriteLayout(viewLayout, str);

                int layerCount = 2;
                switch (viewLayout) {
                    case LIST_VIEW_COMPACT:
                        layerCount = 1;
                        break;
                    case GRID_VIEW_COMPAT:
                        layerCount = 3;
                        break;
                    case GRID_VIEW:
                        layerCount = 4;
                        break;
                    default:
                        break;
                }

                ModuleAppConfig.instance.getPreferenceHelper().putInt(layerCount, "layerCount");

                ThemePreviewCallback previewHolder = viewModeDialog.preferences;
                if (previewHolder != null) {
                    ThemePreviewActivity themePreviewActivity = previewHolder.activity;
                    themePreviewActivity.layoutRenderer.updateLayoutManager();
                    themePreviewActivity.adapter.notifyAdapterDataSetChanged();
                    themePreviewActivity.loadDemoDocuments();
                }
                return;
            }
        }
    }
}
