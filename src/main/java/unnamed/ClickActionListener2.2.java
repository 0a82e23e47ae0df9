// Library cases of ClickActionListener2 that no app code reaches (not compiled).
// (the app builds only kinds 8 and 12; the default case was the Vungle ad SDK's internal presenter dialog click)
            // Codes without a case above hand the dialog and index on unchanged.
            default:
                com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) target, dialogInterface, p1);
                break;
// app cases of ClickActionListener2 that no app code reaches (no file builds ClickActionListener2(target, 1/4/7/9)) and whose
// types or members exist in no file (FeatureFlags, BillingCallback, PendingAction.execute, CameraUiController's mode list/
// animationHelper, NewCameraXActivity.cameraUiController); not compiled.
            case 1: {
                FeatureFlags theFlags = ((AbstractInAppActivity) target).featureFlags;
                com.afollestad.materialdialogs.MaterialDialog converter = DocScannerUtils2.showLoadingDialog((ApplyCustomTheme) theFlags.themeActivity);
                BillingHelper mainCon = (BillingHelper) theFlags.billingHelper;

                CropSelection onDone = new CropSelection(5, theFlags, converter);
                // The work is queued on the billing helper rather than run here. onDone carries
                // the flags and the loading dialog opened just above.
                mainCon.connect(new CropSelection(9, mainCon, onDone));
            }
            break;
            case 4:
                {
                    MultiCallbackAdapter2 pair = (MultiCallbackAdapter2) target;
                    CropSelection firstTask = (CropSelection) pair.first;
                    BillingCallback callback = (BillingCallback) pair.second;
                    BillingHelper billingHelper = (BillingHelper) firstTask.secondary;
                    billingHelper.connect(new CropSelection(8, billingHelper, callback));

                }
            break;
            case 7: {
                PendingAction pendingAction = (PendingAction) target;
                dialogInterface.dismiss();
                pendingAction.execute();
            }
            break;
            case 9: {
                CameraUiController controller = ((NewCameraXActivity) target).cameraUiController;
                List<CaptureTypeMenuItem> modes = controller.buildCaptureModes();
                CaptureTypeMenuItem found = null;
                // Takes the first mode whose capture type matches the activity's selection. If
                // none matches, nothing scrolls.
                for (CaptureTypeMenuItem mode : modes) {
                    if (mode.captureType == controller.activity.selectedCaptureType) {
                        found = mode;
                        break;
                    }
                }
                if (found != null) {
                    try {
                        int pos = controller.animationHelper.positionOf(found);
                        controller.captureModeRecycler.scrollToPosition(pos);
                    } catch (Exception e) {
                        // A failed scroll is only logged, and the click still completes.
                        ErrorLogger.log(e);
                    }
                }
                // Returns instead of breaking, which has the same effect because nothing follows
                // the switch.
                return;
            }
