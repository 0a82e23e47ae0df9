/*
 * Routes clicks from the camera screen's icon menus to camera actions, dialogs and stored
 * preferences. With mode 0 the items are header entries: back, a flash-mode picker, the grid
 * overlay, a front/back lens swap, and a settings panel whose grid gets a second listener of this
 * class in mode 1. With any other mode the items are settings entries, which open a screen or
 * dialog, toggle the spirit level, or flip a boolean preference, after which the grid adapter is
 * refreshed. The flash and settings panels are Alerter banners whose content is looked up and
 * filled only after show(), and their close buttons get a CaptureMenuClickListener in mode 1.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.cameraX.CameraConfig;
import com.cv.docscanner.cameraX.CameraFlashModeEnum;
import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.cameraX.CameraXHeaderMenuEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.Objects;

public final class CameraMenuClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener {
    /**
     * onClick casts without checking, so in mode 0 every clicked item must be a HeaderMenuItem and
     * in any other mode a CameraSettingItem, or a ClassCastException is thrown.
     */
    public final int mode;
    /**
     * Supplies the activity, grid-line overlay, level view and crop helper that the branches act
     * on, and is also passed to the close-button listeners, the nested mode-1 listener and the
     * settings callbacks.
     */
    public final CameraUiController host;
    /**
     * Refreshed at the end of every settings click and passed to SettingsDialogHandler when the
     * flash panel is built; for the mode-1 listener created below it is the settings grid's own
     * adapter.
     */
    public final com.mikepenz.fastadapter.FastAdapter adapter;

    /**
     * The value of mode picks the branch in onItemClick; 0 is used for header items, and the settings
     * grid is built with 1.
     */
    public CameraMenuClickListener(CameraUiController host, com.mikepenz.fastadapter.FastAdapter adapter, int mode) {
        this.mode = mode;
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public final boolean onClick(View v, com.mikepenz.fastadapter.IAdapter adapter, IItem item, int position) {
        int mode = this.mode;
        CameraUiController uiController = this.host;
        switch (mode) {
            case 0:
                HeaderMenuItem menuItem = (HeaderMenuItem) item;
                NewCameraXActivity activity = uiController.activity;
                CameraCaptureHelper cameraXHelper = activity.cameraHelper;
                // BACK hands the press to the activity's own back handling, the same path the
                // system back key takes.
                if (menuItem.menuEnum == CameraXHeaderMenuEnum.BACK) {
                    activity.onBackPressed();
                } else if (menuItem.menuEnum == CameraXHeaderMenuEnum.FLASHLIGHT) {
                    boolean hasFlash;
                    // Any exception from the feature query is logged with its stack trace and
                    // treated as no flash, so the user sees the unsupported-flash toast rather
                    // than a crash.
                    try {
                        hasFlash = activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
                    } catch (Exception e) {
                        DocScannerUtils2.logCrashlytics("NewCameraXActivity cameraXHelper class checkDeviceFlashLight error = " + ErrorLogger.stackTraceOf(e));
                        hasFlash = false;
                    }
                    if (!hasFlash) {
                        int m = R.string.your_device_did_not_support_flash_light;
                        ToastHelper.showToast(ModuleAppConfig.instance, m, activity, 0);
                    } else {
                        androidx.camera.core.CameraControl controller = activity.cameraControl;
                        androidx.camera.core.ImageCapture cameraSetHolder = activity.imageCapture;
                        // Unless both the camera control and the image capture use case are
                        // present, the click does nothing and shows no message.
                        if (controller != null && cameraSetHolder != null) {
                            com.tapadoo.alerter.Alerter dialog = com.tapadoo.alerter.Alerter.create(activity, R.layout.camerax_flash_custom_layout);
                            // No show listener is set: the flash choices are bound after show(), below.
                            com.tapadoo.alerter.Alert alert = dialog.alert;
                            // Each Alerter setter re-reads dialog.alert and skips the call when it
                            // is null; infinite duration keeps the banner up until it is hidden
                            // explicitly rather than letting it time out.
                            if (alert != null) {
                                alert.setEnableInfiniteDuration(true);
                            }
                            String title = ModuleAppConfig.instance.getString(R.string.camera_setting);
                            alert = dialog.alert;
                            if (alert != null) {
                                alert.setTitle(title);
                            }
                            alert = dialog.alert;
                            if (alert != null) {
                                alert.setDismissible(false);
                            }
                            alert = dialog.alert;
                            if (alert != null) {
                                alert.setVibrationEnabled(false);
                            }
                            dialog.setBackgroundColorRes(R.color.grey_900);
                            // The layout container is read only after show(); if the alert or its
                            // container is null, only the generic error toast appears and no flash
                            // choices are bound.
                            dialog.show();
                            alert = dialog.alert;
                            View dialogView = alert != null ? alert.getLayoutContainer() : null;
                            if (dialogView == null) {
                                Toast.makeText(activity, R.string.some_error_occurred, Toast.LENGTH_LONG).show();
                            } else {
                                RecyclerView recyclerView = dialogView.findViewById(R.id.camera_flash_recycle_view);
                                MaterialButton materialButton = dialogView.findViewById(R.id.flashlight_close_btn);
                                // The four flash modes go in the order ON, OFF, AUTO, FLASHLIGHT,
                                // and with a span of 4 in the grid below they fill exactly one
                                // row.
                                ArrayList fList = new ArrayList();
                                SelectableItem flashOnItem = new SelectableItem(CommunityMaterial.Icon2.cmd_flash, CameraFlashModeEnum.ON);
                                fList.add(flashOnItem);
                                SelectableItem flashOffItem = new SelectableItem(CommunityMaterial.Icon2.cmd_flash_off, CameraFlashModeEnum.OFF);
                                fList.add(flashOffItem);
                                SelectableItem flashAutoItem = new SelectableItem(CommunityMaterial.Icon2.cmd_flash_auto, CameraFlashModeEnum.AUTO);
                                fList.add(flashAutoItem);
                                SelectableItem flashlightItem = new SelectableItem(CommunityMaterial.Icon2.cmd_flashlight, CameraFlashModeEnum.FLASHLIGHT);
                                fList.add(flashlightItem);
                                com.mikepenz.fastadapter.adapters.ItemAdapter infoAdaptor = new com.mikepenz.fastadapter.adapters.ItemAdapter();
                                com.mikepenz.fastadapter.FastAdapter fastAdapter = com.mikepenz.fastadapter.FastAdapter.with(infoAdaptor);
                                recyclerView.setAdapter(fastAdapter);
                                recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                                infoAdaptor.add(fList);
                                // Single selection with deselection allowed: picking a mode clears
                                // the previous one, and tapping the selected mode again leaves
                                // none selected.
                                fastAdapter.withSelectable(true);
                                fastAdapter.withMultiSelect(false);
                                fastAdapter.withAllowDeselection(true);
                                // Clicks on flash modes are handled by SettingsDialogHandler, not
                                // by this class; it gets the capture helper, this flash grid's
                                // adapter, the image capture, the camera control and this
                                // listener's adapter.
                                fastAdapter.withOnClickListener(new SettingsDialogHandler(cameraXHelper, fastAdapter, cameraSetHolder, controller, this.adapter));
                                materialButton.setOnClickListener(new CaptureMenuClickListener(uiController, 1));
                            }
                        }
                    }
                } else if (menuItem.menuEnum == CameraXHeaderMenuEnum.GRID) {
                    // INVISIBLE keeps the overlay's layout space, unlike GONE.
                    if (uiController.gridLines.getVisibility() == View.VISIBLE) {
                        uiController.gridLines.setVisibility(View.INVISIBLE);
                    } else {
                        uiController.gridLines.setVisibility(View.VISIBLE);
                    }
                } else if (menuItem.menuEnum == CameraXHeaderMenuEnum.CAMERAROTATE) {
                    // Swaps the shared lensFacing between back and front; any value other than back
                    // becomes back. The camera must be restarted for the new lens to take effect.
                    if (CameraConfig.lensFacing == androidx.camera.core.CameraSelector.LENS_FACING_BACK) {
                        CameraConfig.lensFacing = androidx.camera.core.CameraSelector.LENS_FACING_FRONT;
                    } else {
                        CameraConfig.lensFacing = androidx.camera.core.CameraSelector.LENS_FACING_BACK;
                    }
                    activity.restartCameraPreview();
                } else if (menuItem.menuEnum == CameraXHeaderMenuEnum.SETTING) {
                    com.tapadoo.alerter.Alerter dialog = com.tapadoo.alerter.Alerter.create(activity, R.layout.camerax_setting_custom_layout);
                    // No show listener is set: the grid is filled after show(), below, and its colour filter
                    // and timer entries answer to CameraSettingCallback.
                    com.tapadoo.alerter.Alert alert = dialog.alert;
                    if (alert != null) {
                        alert.setEnableInfiniteDuration(true);
                    }
                    String title = ModuleAppConfig.instance.getString(R.string.camera_setting);
                    alert = dialog.alert;
                    if (alert != null) {
                        alert.setTitle(title);
                    }
                    alert = dialog.alert;
                    if (alert != null) {
                        alert.setDismissible(false);
                    }
                    alert = dialog.alert;
                    if (alert != null) {
                        alert.setVibrationEnabled(false);
                    }
                    // Custom touch handling for the alert background
                    alert = dialog.alert;
                    if (alert != null) {
                        // The Alerter background view is looked up by its library id and cast to
                        // LinearLayout, and its touches go to a BackgroundTouchListener holding a
                        // UiDelegate built from the alert in mode 9.
                        LinearLayout alertBackground = (LinearLayout) alert.findCachedView(com.tapadoo.alerter.R.id.llAlertBackground);
                        alertBackground.setOnTouchListener(new BackgroundTouchListener(Objects.requireNonNull(alertBackground), new UiDelegate(alert, 9)));
                    }
                    dialog.setBackgroundColorRes(R.color.grey_900);
                    dialog.show();

                    alert = dialog.alert;
                    View dialogView = alert != null ? alert.getLayoutContainer() : null;
                    if (dialogView == null) {
                        Toast.makeText(activity, R.string.some_error_occurred, Toast.LENGTH_LONG).show();
                    } else {
                        RecyclerView recyclerView = dialogView.findViewById(R.id.camera_setting_recycle_view);
                        MaterialButton closeBtn = dialogView.findViewById(R.id.camera_setting_close_btn);
                        // Ten entries in a span-3 grid fill four rows of 3, 3, 3 and 1.
                        ArrayList fList = new ArrayList();
                        CameraSettingItem captureSoundItem = new CameraSettingItem(CommunityMaterial.Icon.cmd_camera, CameraSettingEnum.CAPTURESOUND);
                        fList.add(captureSoundItem);
                        CameraSettingItem focusSoundItem = new CameraSettingItem(CommunityMaterial.Icon.cmd_cellphone_sound, CameraSettingEnum.FOCUSSOUND);
                        fList.add(focusSoundItem);
                        boolean selectable = false;
                        // Crop, colour filter, rotation and settings are made non-selectable, so
                        // tapping them never marks them selected; the other six entries are left
                        // as constructed.
                        CameraSettingItem cropDialogItem = (CameraSettingItem) new CameraSettingItem(CommunityMaterial.Icon.cmd_crop, CameraSettingEnum.CROPDIALOG).withSelectable(selectable);
                        fList.add(cropDialogItem);
                        CameraSettingItem colorFilterItem = (CameraSettingItem) new CameraSettingItem(CommunityMaterial.Icon2.cmd_image_filter_none, CameraSettingEnum.COLOR_FILTER).withSelectable(selectable);
                        fList.add(colorFilterItem);
                        CameraSettingItem rotationItem = (CameraSettingItem) new CameraSettingItem(CommunityMaterial.Icon3.cmd_screen_rotation, CameraSettingEnum.DEFAULT_ROTATION).withSelectable(selectable);
                        fList.add(rotationItem);
                        CameraSettingItem settingsItem = (CameraSettingItem) new CameraSettingItem(CommunityMaterial.Icon.cmd_cog, CameraSettingEnum.SETTING).withSelectable(false);
                        fList.add(settingsItem);
                        CameraSettingItem homeScreenItem = new CameraSettingItem(CommunityMaterial.Icon2.cmd_home, CameraSettingEnum.HOMESCREEN);
                        fList.add(homeScreenItem);
                        CameraSettingItem spiritLevelItem = new CameraSettingItem(CommunityMaterial.Icon.cmd_circle_slice_4, CameraSettingEnum.SPIRIT_LEVEL);
                        fList.add(spiritLevelItem);
                        CameraSettingItem saveQualityItem = new CameraSettingItem(CommunityMaterial.Icon3.cmd_quality_high, CameraSettingEnum.SAVE_QUALITY);
                        fList.add(saveQualityItem);
                        CameraSettingItem autoCaptureTimerItem = new CameraSettingItem(CommunityMaterial.Icon3.cmd_timer, CameraSettingEnum.AUTO_CAPTURE_TIMER);
                        fList.add(autoCaptureTimerItem);
                        com.mikepenz.fastadapter.adapters.ItemAdapter infoAdaptor = new com.mikepenz.fastadapter.adapters.ItemAdapter();
                        com.mikepenz.fastadapter.FastAdapter fastAdapter = com.mikepenz.fastadapter.FastAdapter.with(infoAdaptor);
                        recyclerView.setAdapter(fastAdapter);
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        infoAdaptor.add(fList);
                        fastAdapter.withSelectable(true);
                        // Multi-select lets several selectable entries be marked at once, unlike
                        // the single-choice flash grid.
                        fastAdapter.withMultiSelect(true);
                        fastAdapter.withAllowDeselection(true);
                        // The nested listener runs in mode 1 with this grid's own adapter, so the
                        // refresh at the end of a settings click rebinds this grid rather than the
                        // header.
                        fastAdapter.withOnClickListener(new CameraMenuClickListener(uiController, fastAdapter, 1));
                        closeBtn.setOnClickListener(new CaptureMenuClickListener(uiController, 1));
                    }
                }
                return false;
            default:
                // Every path through the settings branch ends with the adapter refresh at the
                // bottom.
                CameraSettingItem settingItem = (CameraSettingItem) item;
                NewCameraXActivity cameraXActivity = uiController.activity;
                if (settingItem.setting == CameraSettingEnum.SETTING) {
                    // The entry is unselected before the settings screen starts; unlike most
                    // dialog entries, this path leaves the Alerter panel showing.
                    settingItem.withSetSelected(false);
                    Intent intent = new Intent(cameraXActivity, SettingsNativeActivity.class);
                    cameraXActivity.startActivity(intent);
                } else if (settingItem.setting == CameraSettingEnum.DEFAULT_ROTATION) {
                    settingItem.withSetSelected(false);
                    // The switch starts from CameraCaptureHelper.isStoredFlagEnabled(); OK passes
                    // the switch and activity to RotationConfirmListener in mode 0, and Cancel
                    // uses DialogClickAction in mode 12.
                    View dialogView = LayoutInflater.from(ModuleAppConfig.instance).inflate(R.layout.inflate_camera_image_rotate_dialog, null);
                    Switch aSwitch = dialogView.findViewById(R.id.default_rotation_switch);
                    aSwitch.setTextColor(ThemeColors.onSurfaceColor);
                    aSwitch.setChecked(CameraCaptureHelper.isStoredFlagEnabled());
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(cameraXActivity, 0);
                    String title = ModuleAppConfig.instance.getString(R.string.camera_image_rotate);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok), new RotationConfirmListener(aSwitch, cameraXActivity, 0));
                    dialogBuilder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel), new DialogClickAction(12));
                    dialogBuilder.show();
                    // Alerter.hide() runs right after the rotation dialog is shown, so the
                    // settings panel closes while the dialog stays.
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.CROPDIALOG) {
                    settingItem.withSetSelected(false);
                    CropSelection cropSetting = uiController.cropSettingHelper;
                    cropSetting.showCropOptionsDialog(null);
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.COLOR_FILTER) {
                    // The picker starts from the activity's current colorOption, and a
                    // CameraSettingCallback bound to the same controller is given to it for the
                    // outcome.
                    AppUtils2Kt.showFilterPicker(cameraXActivity, cameraXActivity.colorOption, new CameraSettingCallback(uiController));
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.SAVE_QUALITY) {
                    ExportModeEnum exportModeEnum = ExportHelper.getExportMode();
                    // The current export mode is read first and passed, together with the
                    // controller, to a CropSelection in mode 22 that SaveQualityDialog.show
                    // receives.
                    SaveQualityDialog.show(cameraXActivity, new CropSelection(22, uiController, exportModeEnum));
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.AUTO_CAPTURE_TIMER) {
                    CameraSettingCallback callback = new CameraSettingCallback(uiController);
                    // Offered durations are 1, 2, 3, 4, 5, 7, 10 and 15; indexOf maps the stored
                    // value to its row, for example the default 2 to index 1 and 7 to index 5,
                    // while a stored value outside the list, such as 6, gives -1. This path leaves
                    // the panel showing.
                    ArrayList<Integer> durations = new ArrayList<>();
                    durations.add(1);
                    durations.add(2);
                    durations.add(3);
                    durations.add(4);
                    durations.add(5);
                    durations.add(7);
                    durations.add(10);
                    durations.add(15);
                    PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                    int DEFAULT_DURATION = 2;
                    int autoCaptureTimer = preferenceStore.prefs.getInt("AUTO_CAPTURE_TIMER_KEY", DEFAULT_DURATION); // Get the current duration for selection
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(cameraXActivity);
                    builder.title(R.string.auto_captue_timer);
                    builder.items(durations); // Populate dialog list with all options
                    int currentIndex = durations.indexOf(autoCaptureTimer); // Get index based on stored duration value
                    // ActionHandler in mode 18 receives the same durations list along with the
                    // callback.
                    builder.itemsCallbackSingleChoice(currentIndex, new ActionHandler(18, durations, callback)); // Pass the correct index for selection
                    builder.positiveText(R.string.select);
                    builder.show();
                } else if (settingItem.setting == CameraSettingEnum.SPIRIT_LEVEL) {
                    // The panel is hidden before the sensor check, so it closes even when the
                    // device lacks an accelerometer and only the toast appears.
                    com.tapadoo.alerter.Alerter.hide();
                    PackageManager packageManager = cameraXActivity.getPackageManager();
                    if (!packageManager.hasSystemFeature("android.hardware.sensor.accelerometer")) {
                        int m = R.string.system_did_not_support_sensor;
                        ToastHelper.showToast(ModuleAppConfig.instance, m, cameraXActivity, 0);
                    } else if (SpiritLevelListener.isSpiritLevelEnabled()) {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(settingItem.setting.name(), false);
                        uiController.levelView.setVisibility(View.GONE);
                        cameraXActivity.sensorHelper.unregisterSensor();
                    } else {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(settingItem.setting.name(), true);
                        uiController.levelView.setVisibility(View.VISIBLE);
                        cameraXActivity.sensorHelper.registerSensor();
                    }
                } else {
                    // Fallback for plain boolean settings such as the capture and focus sounds,
                    // home screen and others. Each one is keyed by its enum name, defaults to
                    // false (the two sounds to what the camera plays when unset), and is flipped
                    // on every click.
                    PreferenceStore preferenceStore = ModuleAppConfig.instance.getPreferenceHelper();
                    String key = settingItem.setting.name();
                    // Unset defaults: CAPTURESOUND takes
                    // CameraCaptureHelper.isCaptureSoundEnabled(), FOCUSSOUND takes true, and any
                    // other entry takes false; for example, an unset HOMESCREEN reads false and is
                    // stored as true, and the next click stores false.
                    boolean unsetValue = settingItem.setting == CameraSettingEnum.CAPTURESOUND ? CameraCaptureHelper.isCaptureSoundEnabled() : settingItem.setting == CameraSettingEnum.FOCUSSOUND;
                    boolean enabled = preferenceStore.prefs.getBoolean(key, unsetValue);
                    if (!enabled) {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(settingItem.setting.name(), true);
                    } else {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(settingItem.setting.name(), false);
                    }
                }
                // Runs after every settings branch, including those that hid the panel, so the
                // grid's items are rebound after the change.
                this.adapter.notifyDataSetChanged();
                return false;
        }
    }
}
