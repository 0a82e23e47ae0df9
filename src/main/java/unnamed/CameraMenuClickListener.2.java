// Lines of CameraMenuClickListener whose classes exist in no file (BackgroundTouchListener,
// NewCropSettingHelper, AtomicFlagFactory, CameraSettingCallback, SaveQualityDialog, the crop-selection and timer
// callbacks); kept out of the build.
// The settings alert's background touch handling (in the SETTING branch of the header menu):
                    // Custom touch handling for the alert background
                    alert = dialog.alert;
                    if (alert != null) {
                        LinearLayout alertBackground = (LinearLayout) alert.findCachedView(com.tapadoo.alerter.R.id.llAlertBackground);
                        // requireNonNull makes the code fail right here if the background view is
                        // missing from the cached views, rather than later inside the listener.
                        alertBackground.setOnTouchListener(new BackgroundTouchListener(Objects.requireNonNull(alertBackground), new UiDelegate(alert, 9)));
                    }
// The settings grid's dialog branches:
                } else if (settingItem.setting == CameraSettingEnum.CROPDIALOG) {
                    settingItem.withSetSelected(false);
                    NewCropSettingHelper cropSetting = uiController.cropSettingHelper;
                    cropSetting.showCropDialog(null);
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.COLOR_FILTER) {
                    AtomicFlagFactory.showColorFilterDialog(cameraXActivity, cameraXActivity.filterSelection, new CameraSettingCallback(uiController));
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.SAVE_QUALITY) {
                    ExportModeEnum exportModeEnum = ExportHelper.getExportMode();
                    SaveQualityDialog.show(cameraXActivity, new CropSelection(22, uiController, exportModeEnum));
                    com.tapadoo.alerter.Alerter.hide();
                } else if (settingItem.setting == CameraSettingEnum.AUTO_CAPTURE_TIMER) {
                    CameraSettingCallback callback = new CameraSettingCallback(uiController);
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
                    // The stored value is in the same units as the list entries; if nothing is
                    // stored, 2 is used.
                    int autoCaptureTimer = preferenceStore.prefs.getInt("AUTO_CAPTURE_TIMER_KEY", DEFAULT_DURATION); // Get the current duration for selection
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cameraXActivity);
                    builder.setTitle(R.string.auto_captue_timer);
                    builder.setItems(durations); // Populate dialog list with all options
                    // indexOf returns -1 when the stored value is not one of the listed durations,
                    // for example 6; that -1 is passed through as the selection.
                    int currentIndex = durations.indexOf(autoCaptureTimer); // Get index based on stored duration value
                    builder.setSelection(currentIndex, new ActionHandler(18, durations, callback)); // Pass the correct index for selection
                    builder.setPositiveText(R.string.select);
                    builder.show();
