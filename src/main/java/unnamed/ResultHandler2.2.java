// Cases of unnamed.ResultHandler2 that no compiled file constructs; not compiled.
// kinds 4, 8, 9, 21, 24, 26:
            case 4:
                /**
                 * Kind 4 treats the target as the import preview holder and the helper as its
                 * loading indicator. The indicator may be null, in which case hiding it is
                 * skipped.
                 */
                ImportPreviewHolder holder = (ImportPreviewHolder) target;
                LoadingIndicator loadingIndicator = (LoadingIndicator) helper;

                if (loadingIndicator != null) {
                    loadingIndicator.hide();
                }

                /**
                 * The flag is cleared before the fault check, so a failed load also leaves the
                 * holder no longer marked as loading.
                 */
                holder.loading = false;

                /**
                 * On a fault the progress view stays visible and no preview image is requested.
                 */
                if (result.isFaulted()) {
                    return null;
                }
                holder.progressView.setVisibility(View.GONE);
                holder.previewView.setVisibility(View.VISIBLE);
                /**
                 * scaledLength derives one length from 2500 and the image path, and override takes
                 * it as both width and height of the decoded bitmap.
                 */
                int size = DocScannerUtils2.scaledLength(2500, (String) holder.imageInfo.path);
                /**
                 * The signature from cacheKeyFor becomes part of Glide's cache key, so cached
                 * bitmaps for this path are keyed by it and not by the path alone.
                 */
                com.bumptech.glide.Glide.with(holder.activity).asBitmap().load((String) holder.imageInfo.path)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(size, size)
                        .signature(DocScannerUtils2.cacheKeyFor((String) holder.imageInfo.path))
                        .into(new PreviewImageTarget(holder, 0));
                return null;
            case 8:
                /**
                 * Kind 8 passes the whole result to the view holder's static handler and returns
                 * whatever that handler returns.
                 */
                return FilterBatchModel.Viewholder.onThumbTaskComplete((FilterBatchModel.Viewholder) target, (File) helper, result);
            case 9:
                HistoryFragment fragment = (HistoryFragment) target;
                ProgressDialogHelper progressDialogHelper1 = (ProgressDialogHelper) helper;
                /**
                 * Kind 9 likewise hands the fragment, its progress helper and the result to
                 * HistoryFragment and returns its value.
                 */
                return HistoryFragment.handleTaskResult(fragment, progressDialogHelper1, result);
            case 21:
                PageAdjustmentActivity a3 = (PageAdjustmentActivity) target;
                ProgressDialogHelper progressDialogHelper3 = (ProgressDialogHelper) helper;
                /**
                 * The progress closes before branching, so it goes away whether the page job
                 * failed or succeeded.
                 */
                progressDialogHelper3.dismiss();
                if (result.isFaulted()) {
                    // A failure puts the pages back and shows the error, while success commits the
                    // adapter's changes. In both cases notifyPagesChanged runs afterwards, so the
                    // list redraws from whichever state was kept.
                    a3.restorePages();
                    Toast.makeText(a3, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                } else {
                    a3.pageAdapter.commitChanges();
                }
                a3.pageAdapter.notifyPagesChanged();
                /**
                 * Any running page loader is cancelled and its reference cleared, so a later run
                 * starts with none.
                 */
                if (a3.pageLoader != null) {
                    a3.pageLoader.cancel();
                    a3.pageLoader = null;
                }
                return null;
            case 24:
                LongImageExportHelper exportHelper = (LongImageExportHelper) target;
                ProgressDialogHelper progress_dialog2 = (ProgressDialogHelper) helper;
                Activity activity = exportHelper.activity;
                progress_dialog2.dismiss();
                /**
                 * A fault that carries no error closes the progress and shows nothing.
                 */
                if (result.isFaulted()) {
                    if (result.getError() != null) {
                        final Throwable ex = result.getError();
                        // For the limit error the dialog shows the exception's message. It cannot
                        // be dismissed by back or by an outside touch, so the user must pick
                        // Continue, which runs ContinueLongImageAction on the export helper, or
                        // Cancel.
                        if (ex instanceof DSException.LongImageCreateLimitException) {
                            String out = ex.getMessage();
                            MaterialDialog.Builder limitDialog = new MaterialDialog.Builder(activity);
                            limitDialog.content(out);
                            limitDialog.cancelable(false);
                            limitDialog.canceledOnTouchOutside(false);
                            limitDialog.positiveText(ModuleAppConfig.instance.getString(R.string.continu));
                            limitDialog.onPositive(new ContinueLongImageAction(exportHelper, 10));
                            limitDialog.negativeText(R.string.cancel);
                            limitDialog.onNegative(new DismissDialogAction(25));
                            limitDialog.show();
                        } else {
                            Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                        // On success the result is the exported file. It is shared only if it
                        // still exists on disk, otherwise a not-found toast appears.
                        File output = (File) result.getResult();
                        if (!output.exists()) {
                            Toast.makeText(activity, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            final ArrayList<File> shareList = new ArrayList<>();
                            shareList.add(output);
                            String successMessage = ModuleAppConfig.instance.getString(R.string.shared_successfully);
                            SuccessInfoModel mm = new SuccessInfoModel(successMessage);
                            mm.setFileName(output.getName());
                            // The file is shared as a one-element list, named after the file
                            // itself.
                            ShareHelper.shareImages(activity, shareList, output.getName(), mm, true);
                        }

                }
                return null;
            case 26:
                CameraXCropFragment cameraXCropFragment = (CameraXCropFragment) target;
                com.afollestad.materialdialogs.MaterialDialog md=(com.afollestad.materialdialogs.MaterialDialog) helper;
                NewCameraXActivity cameraXActivity = cameraXCropFragment.activity;
                md.dismiss();
                /**
                 * Kind 26 handles a null result or a missing file like a fault. A toast appears
                 * only when an error is present, so the other cases end silently.
                 */
                if (result.isFaulted() || result.getResult() == null || !((File) result.getResult()).exists()) {
                    if (result.getError() != null) {
                        Toast.makeText(cameraXActivity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }

                ToastHelper.showToast(ModuleAppConfig.instance, R.string.signature_saved_successfully, cameraXActivity, 0);
                /**
                 * The camera stops before the code decides whether to return a result.
                 */
                cameraXActivity.cameraHelper.stopCamera();
                /**
                 * When the calling activity's name contains AppMainActivity, the screen stays open
                 * and no result is set.
                 */
                if (cameraXActivity.getCallingActivity().toString().contains("AppMainActivity")) {
                    return null;
                }
                //refresh signature in fragment
                EventBus.getDefault().post(new UtilBusEvent.RefreshSignatureList());
                /**
                 * Otherwise the signature's path goes back to the caller with RESULT_OK, and the
                 * activity finishes.
                 */
                Intent intent = new Intent();
                intent.putExtra("SIGNATURE_PROCESS_COMPLETE", true);
                intent.putExtra("SIGNATURE_SELECTION", (((File) result.getResult()).getPath()));
                cameraXActivity.setResult(Activity.RESULT_OK, intent);
                cameraXActivity.finish();
                return null;
// kinds 17:
            case 17:
                CropImageController controller = (CropImageController) target;
                RotationChangedEvent event= (RotationChangedEvent) helper;
                // normalize the rotation into [0, 360)
                float rotation = (event.transform.rotation % 360) + 360;
                /**
                 * The sum lies in (0, 720), so it is reduced again. For example, -90 gives -90 +
                 * 360 = 270 and then 270, while 450 gives 90 + 360 = 450 and then 90. A rotation
                 * equal to the current one causes no rotateTo call.
                 */
                if (rotation % 360 != controller.currentRotation) {
                    controller.rotateTo(rotation % 360, controller.getCurrentState());
                }
                return null;
// kinds 22:
            case 22:
                ImageLoaderViewHolder imageLoaderViewHolder = (ImageLoaderViewHolder) target;
                FileDataModel fileDataModel1 = (FileDataModel) helper;
                ImageView imgHolder = imageLoaderViewHolder.imageView;
                /**
                 * The progress bar hides before the fault check, so it is gone on failure too.
                 */
                imageLoaderViewHolder.progressBar.setVisibility(View.GONE);
                /**
                 * On a fault the error message is computed but not shown, and the image view is
                 * left unchanged.
                 */
                if (result.isFaulted()) {
                    ErrorLogger.getErrorMessage(result.getError());
                    return null;
                }
                /**
                 * Glide stores only the transformed resource on disk and skips its memory cache
                 * for this load.
                 */
                com.bumptech.glide.Glide.with(imgHolder.getContext()).load(fileDataModel1.getFile())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .into(imgHolder);
                return null;
