// CropDialogFragment's branches for a NewCameraXActivity host with camera pages (CameraPage/CameraXCropFragment exist in no
// file; the camera screen never shows CropDialogFragment, its crop is CameraXCropFragment2); not compiled.
// removeLastItem():
        if(hostActivity instanceof NewCameraXActivity) {
            NewCameraXActivity cameraActivity = (NewCameraXActivity)hostActivity;
            CameraPage currentPage = cameraActivity.currentPage;
            if(currentPage instanceof CameraXCropFragment) {
                CameraXCropFragment cropFragment = (CameraXCropFragment)currentPage;
                ArrayList capturedImages = cropFragment.capturedImages;
                if (capturedImages != null && capturedImages.size() > 0) {
                    // The last captured image is the one dropped; with three images, lastIndex is
                    // 2.
                    int lastIndex = capturedImages.size() - 1;
                    // The image is read and released while the list still holds it, before the
                    // removal below drops it.
                    CameraXCropFragment.releaseImage((CapturedImage) capturedImages.get(lastIndex));
                    capturedImages.remove(lastIndex);
                    // pageResults can be shorter than capturedImages, so the entry at the same
                    // index is removed only when that index is valid there.
                    if (DocScannerUtils2.isValidIndex(lastIndex, cropFragment.pageResults)) {
                        cropFragment.pageResults.remove(lastIndex);
                    }
                }
                // The adapter is notified even when the list was already empty, so the pager
                // redraws either way.
                cropFragment.host.pageAdapter.notifyDataChanged();
            }
        }
// onCreateView():
        if(hostActivity instanceof NewCameraXActivity) {
            NewCameraXActivity cameraActivity = (NewCameraXActivity)hostActivity;
            CameraPage currentPage = cameraActivity.currentPage;
            // The crop result goes to the current camera page when it is the crop fragment;
            // otherwise the host activity gets it, and a host that is not a CropCallback fails
            // with ClassCastException.
            if(currentPage instanceof CameraXCropFragment) {
                this.callback = ((CropCallback)currentPage);
            } else this.callback = ((CropCallback)this.hostActivity);
        }
        else this.callback = ((CropCallback)this.hostActivity);
