// library cases of DeferredTask3 that no app code reaches; kept out of the build
// (app code builds kind 27 only: OcrActivity; kind 1 = a library request set/priority step over LockedSet, a merged library set)
            case 1:
                LockedSet lockedSet = (LockedSet) firstArg;
                PendingRequest pendingRequest = (PendingRequest) secondArg;
                Set priorities = new HashSet<>();
                // A null lockedSet leaves priorities empty. The getClass() call below throws
                // NullPointerException if the target is null.
                if (lockedSet != null) {
                    priorities.addAll((LinkedHashSet) lockedSet.items);
                }
                ((RequestTarget) pendingRequest.target).getClass();
                break;
// (moved 04:54 by UNNAMED-APP-4C: kinds 6, 22, 23 - no app code builds them; CropTaskRunner/ItemBatchHandler and the camera's flashControl exist nowhere)
            case 6:
                CropTaskRunner cropRunner = (CropTaskRunner) firstArg;
                ImageCropDialog dialog = (ImageCropDialog) secondArg;
                // Builds the crop result with argument 0 and publishes it through resultRef.
                cropRunner.resultRef.set(cropRunner.buildResult(dialog, cropRunner.options, 0));
                break;
            case 22:
                ItemBatchHandler.applyBatch((ItemBatchHandler) firstArg, (ArrayList) secondArg);
                break;
            case 23:
                NewCameraXActivity cameraActivity = (NewCameraXActivity) firstArg;
                ListenableFuture future = (ListenableFuture) secondArg;
                try {
                    // get() waits for the future. Any failure, including interruption, is only
                    // logged. Flash is enabled only when the result says so.
                    BooleanHolder holder = (BooleanHolder) future.get();
                    if(holder.enabled) {
                        cameraActivity.flashControl.setEnabled(true);
                        cameraActivity.cameraControl.refresh();
                    }
                } catch (Exception e) {
                    Throwable th = cameraActivity.translateError(e);
                    ErrorLogger.log(th);
                }
                break;
